/*
 * Accepts a non-null ResponseBase result and takes no action on it.
 */
package com.at.botw.fragments

import com.at.botw.remote.entities.ResponseBase

object EditProfileDeletePhotoSuccessHandler : (ResponseBase) -> Unit {

    override fun invoke(response: ResponseBase) {
    }
}

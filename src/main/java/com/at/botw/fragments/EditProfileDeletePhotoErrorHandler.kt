/*
 * Accepts any error, including null, and takes no action on it.
 */
package com.at.botw.fragments

object EditProfileDeletePhotoErrorHandler : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
    }
}

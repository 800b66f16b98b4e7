/*
 * Success callback for a viewed-video request; it ignores the response entirely.
 */
package com.at.botw.fragments

import com.at.botw.remote.entities.ResponseBase

object ViewedVideoSuccessHandler : (ResponseBase?) -> Unit {
    override fun invoke(response: ResponseBase?) {

    }
}

/*
 * Success callback that PromoViewTokenHandler passes with the viewed request; it does nothing.
 */
package com.at.botw.fragments

import com.at.botw.remote.entities.ResponseBase

object PromoViewedSuccessHandler : (ResponseBase?) -> Unit {
    override fun invoke(response: ResponseBase?) {

    }
}

/*
 * Error callback that PromoViewTokenHandler passes with the viewed request; it does nothing.
 */
package com.at.botw.fragments

object PromoViewedErrorHandler : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {

    }
}

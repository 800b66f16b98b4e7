/*
 * Promo playback error callback; it ignores the throwable and does nothing.
 */
package com.at.botw.fragments

object PromoPlayVideoErrorHandler : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {

    }
}

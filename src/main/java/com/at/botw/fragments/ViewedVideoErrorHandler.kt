/*
 * Error callback for a viewed-video request; it ignores the throwable entirely.
 */
package com.at.botw.fragments

object ViewedVideoErrorHandler : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {

    }
}

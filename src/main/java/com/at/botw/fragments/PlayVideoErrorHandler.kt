/*
 * Playback error callback that ignores the throwable and does nothing.
 */
package com.at.botw.fragments

object PlayVideoErrorHandler : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {

    }
}

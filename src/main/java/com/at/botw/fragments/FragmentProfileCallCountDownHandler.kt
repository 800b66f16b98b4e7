/*
 * A singleton function object that takes a nullable Throwable and ignores it.
 */
package com.at.botw.fragments

object FragmentProfileCallCountDownHandler : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
    }
}

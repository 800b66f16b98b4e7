/*
 * A singleton function object that prints the stack trace of a non-null Throwable and ignores
 * null.
 */
package com.at.botw.fragments

object ProfileVideosErrorHandler : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        error?.printStackTrace()
    }
}

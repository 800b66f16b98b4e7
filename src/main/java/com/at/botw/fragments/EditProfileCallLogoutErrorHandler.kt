/*
 * Prints the stack trace of any error it receives, and ignores a null error.
 */
package com.at.botw.fragments

object EditProfileCallLogoutErrorHandler : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        error?.printStackTrace()
    }
}

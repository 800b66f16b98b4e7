/*
 * Error callback for unfollowing a user: prints the stack trace of any non-null throwable.
 */
package com.at.botw.fragments

internal object DoUnfollowErrorHandler : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.printStackTrace()
    }
}

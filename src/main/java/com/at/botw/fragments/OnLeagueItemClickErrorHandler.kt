/*
 * League item click error callback that prints a non-null throwable's stack trace.
 */
package com.at.botw.fragments

internal object OnLeagueItemClickErrorHandler : Function1<Throwable?, Unit>{
    override fun invoke(e: Throwable?) {
        e?.printStackTrace()
    }
}

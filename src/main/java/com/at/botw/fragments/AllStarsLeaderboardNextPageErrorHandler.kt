/*
 * Ignores any error from fetching the next all-stars leaderboard page.
 */
package com.at.botw.fragments

internal object AllStarsLeaderboardNextPageErrorHandler : kotlin.jvm.functions.Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
    }
}

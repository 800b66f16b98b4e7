/*
 * Stops the shared progress dialog when loading the all-stars leaderboard fails; the error itself
 * is dropped.
 */
package com.at.botw.fragments

import com.at.botw.utils.UtilsBotw

internal object AllStarsLeaderboardLoadErrorHandler : kotlin.jvm.functions.Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        UtilsBotw.stopProgressDialog()
    }
}

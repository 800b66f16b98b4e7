/*
 * Ignores any error from the rewarded-video request, with no toast or log.
 */
package com.at.botw.fragments

internal object HomefeedRewardedErrorHandler : kotlin.jvm.functions.Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
    }
}

/*
 * A singleton function object that accepts a nullable Throwable and ignores it entirely.
 */
package com.at.botw.fragments

object RewardedErrorHandler : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
    }
}

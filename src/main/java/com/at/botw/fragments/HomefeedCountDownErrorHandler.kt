/*
 * Ignores any error from the home feed countdown request, with no log.
 */
package com.at.botw.fragments

internal object HomefeedCountDownErrorHandler : kotlin.jvm.functions.Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
    }
}

/*
 * Error callback that takes a throwable and does nothing with it.
 */
package com.at.botw.fragments

internal object CallCountDownErrorHandler : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {

    }
}

/*
 * Stops the progress dialog and prints the stack trace when the home video feed fails; a null
 * error only stops the dialog.
 */
package com.at.botw.fragments

import com.at.botw.utils.UtilsBotw

internal object HomeVideoFeedErrorHandler : kotlin.jvm.functions.Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        UtilsBotw.stopProgressDialog()
        it?.printStackTrace()
    }
}

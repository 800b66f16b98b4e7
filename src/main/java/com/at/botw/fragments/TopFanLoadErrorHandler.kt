/*
 * Logs the top fan load error at debug level under the fragment's tag and stops the progress
 * dialog.
 */
package com.at.botw.fragments

import android.util.Log

import com.at.botw.utils.UtilsBotw

internal object TopFanLoadErrorHandler : kotlin.jvm.functions.Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Log.d(FragmentHomefeed.TAG, "getTopFunUseCase error: $error")
        UtilsBotw.stopProgressDialog()
    }
}

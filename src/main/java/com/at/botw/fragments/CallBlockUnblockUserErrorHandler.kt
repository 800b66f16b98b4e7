/*
 * Error callback object for blocking or unblocking calls: prints the stack trace of any non-null
 * throwable and then closes the progress dialog in all cases.
 */
package com.at.botw.fragments

import com.at.botw.utils.UtilsBotw

internal object CallBlockUnblockUserErrorHandler : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.printStackTrace()
        UtilsBotw.stopProgressDialog()
    }
}

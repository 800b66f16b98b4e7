/*
 * Error callback for unblocking a user: prints any non-null throwable's stack trace and always
 * closes the progress dialog.
 */
package com.at.botw.fragments

import com.at.botw.utils.UtilsBotw

internal object UnblockUserErrorHandler : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.printStackTrace()
        UtilsBotw.stopProgressDialog()
    }
}

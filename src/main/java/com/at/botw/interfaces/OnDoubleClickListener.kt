/*
 * Turns single clicks into a double-click callback by comparing each click's time with the
 * previous one.
 */
package com.at.botw.interfaces

import android.os.SystemClock
import android.view.View

abstract class OnDoubleClickListener : View.OnClickListener {

    //maximum interval in milliseconds between two clicks
    private val DEFAULT_QUALIFICATION_SPAN = 200
    private var doubleClickQualificationSpanInMillis: Int = DEFAULT_QUALIFICATION_SPAN
    private var timestampLastClick: Long = 0

    override fun onClick(v: View) {
        // The timestamp updates on every click, so a click at 1000 ms and another at 1150 ms fire
        // onDoubleClick, and a third at 1300 ms fires again.
        if ((SystemClock.elapsedRealtime() - timestampLastClick) < doubleClickQualificationSpanInMillis) {
            onDoubleClick()
        }
        timestampLastClick = SystemClock.elapsedRealtime()
    }

    abstract fun onDoubleClick()
}

/*
 * Switches scrolling with one flag. When the flag is off, both touch hooks return false, so the
 * list neither takes drags away from its children nor scrolls by itself.
 */
package com.at.botw.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView whose scrolling can be switched off (while a video plays full screen). */
class DisableRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    /**
     * Starts true, so the list scrolls until told otherwise.
     */
    private var scrollEnabled = true

    fun setEnableScroll(enable: Boolean) {
        scrollEnabled = enable
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = scrollEnabled && super.onInterceptTouchEvent(e)

    override fun onTouchEvent(e: MotionEvent): Boolean = scrollEnabled && super.onTouchEvent(e)
}

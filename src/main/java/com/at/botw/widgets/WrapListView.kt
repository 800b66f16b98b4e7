/*
 * Resizes the list to fit its rows whenever a draw sees a new item count, taking the first child's
 * height as every row's height.
 */
package com.at.botw.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ListView

/**
 * A simple extension to ListView that wraps its height to match its elements.
 */
class WrapListView(context: Context, attrs: AttributeSet?) : ListView(context, attrs) {

    private var prevCount = 0
    private var params: ViewGroup.LayoutParams? = null

    override fun onDraw(canvas: Canvas) {
        if (count != prevCount) {
            var itemHeight = 0
            try {
                // With no child this throws and leaves the height at 0; five 40-pixel rows give 5
                // × 41 = 205 pixels.
                itemHeight = getChildAt(0).height + 1
            } catch (ignore: Exception) {
            }

            prevCount = count
            params = layoutParams
            if (params != null) {
                params!!.height = count * (itemHeight)
            }
            // Reassigning the params makes the view apply the new height.
            layoutParams = params
        }
        super.onDraw(canvas)
    }
}

/*
 * Lays out and paints a divider strip below RecyclerView rows. getItemOffsets reserves size pixels
 * under each row, and onDraw fills exactly that gap with the paint's color between the parent's
 * padded and margined left and right edges. Both go through isLast, so a row that gets no gap also
 * gets no strip. Builder turns dimension resource ids into pixels with its Context and passes them
 * to the private constructor.
 */
package com.at.botw.separators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws a horizontal line of one color under every row but the last. Made through [Builder]. */
class HorizontalDividerItemDecoration private constructor(color: Int, private val size: Int, private val marginLeft: Int,
                                                          private val marginRight: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Example: with 10 items, positions 0 to 8 get size pixels of bottom space and position 9
        // gets none.
        outRect.set(0, 0, 0, if (isLast(position, parent)) 0 else size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = (parent.paddingLeft + marginLeft).toFloat()
        val right = (parent.width - parent.paddingRight - marginRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(parent.getChildAdapterPosition(child), parent)) continue
            // Adding translationY keeps the strip under a row while an item animation is moving
            // it.
            val top = child.bottom + child.translationY
            c.drawRect(left, top, right, top + size, paint)
        }
    }

    /**
     * A view that no longer has an adapter position (NO_POSITION) is treated like the last row, so
     * it gets neither space nor a strip.
     */
    private fun isLast(position: Int, parent: RecyclerView) =
        position == RecyclerView.NO_POSITION || position == (parent.adapter?.itemCount ?: 0) - 1

    class Builder(private val context: Context?) {
        private var color = 0
        private var size = 0
        private var marginLeft = 0
        private var marginRight = 0

        fun color(color: Int) = apply { this.color = color }

        /**
         * Needs a non-null Context; if this is never called, size stays 0 and the divider takes no
         * room.
         */
        fun sizeResId(sizeId: Int) = apply { size = context!!.resources.getDimensionPixelSize(sizeId) }

        fun marginResId(leftId: Int, rightId: Int) = apply {
            marginLeft = context!!.resources.getDimensionPixelSize(leftId)
            marginRight = context.resources.getDimensionPixelSize(rightId)
        }

        fun build() = HorizontalDividerItemDecoration(color, size, marginLeft, marginRight)
    }
}

/*
 * onDrawOver runs after the rows are drawn. It finds the nearest header item at or above the first
 * visible row and draws a separate copy of it at the top of the list. headerView keeps one cached
 * ViewHolder, which is built and bound through the adapter but never attached to the RecyclerView,
 * and it rebinds that holder only when the header position changes.
 */
package com.at.botw.pinnedlistview

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of the list drawn over the rows; the next header
 * pushes it up. The list's adapter says which view types are headers.
 */
class PinnedHeaderItemDecoration : RecyclerView.ItemDecoration() {

    interface PinnedHeaderAdapter {
        fun isPinnedViewType(viewType: Int): Boolean
    }

    private var headerHolder: RecyclerView.ViewHolder? = null
    private var headerPosition = RecyclerView.NO_POSITION

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        if (adapter !is PinnedHeaderAdapter || parent.childCount == 0) return
        val first = parent.getChildAdapterPosition(parent.getChildAt(0))
        if (first == RecyclerView.NO_POSITION) return
        // Walks back from the first visible row; if no header lies at or above it, nothing is
        // pinned.
        val position = (first downTo 0).firstOrNull { adapter.isPinnedViewType(adapter.getItemViewType(it)) } ?: return
        val header = headerView(parent, adapter, position)
        var offset = 0
        // Child 0 lies under the pinned copy, so the search starts at 1 and stops at the first
        // header found below.
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition != RecyclerView.NO_POSITION && adapter.isPinnedViewType(adapter.getItemViewType(childPosition))) {
                // For example, a header height of 60 and a next header top of 40 give an offset of
                // -20, so the pinned copy slides up 20 px; at a top of 60 or more the offset stays
                // 0.
                if (child.top < header.height) offset = child.top - header.height
                break
            }
        }
        c.save()
        c.translate(parent.paddingLeft.toFloat(), offset.toFloat())
        header.draw(c)
        c.restore()
    }

    @Suppress("UNCHECKED_CAST")
    private fun headerView(parent: RecyclerView, adapter: RecyclerView.Adapter<*>, position: Int): View {
        val type = adapter.getItemViewType(position)
        var holder = headerHolder
        if (holder == null || holder.itemViewType != type) {
            holder = adapter.createViewHolder(parent, type)
            headerHolder = holder
            headerPosition = RecyclerView.NO_POSITION
        }
        if (headerPosition != position) {
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
            headerPosition = position
            val view = holder.itemView
            val width = parent.width - parent.paddingLeft - parent.paddingRight
            // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed positive height is
            // measured exactly; otherwise the view chooses its own height.
            val height = view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                if (height > 0) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return holder.itemView
    }
}

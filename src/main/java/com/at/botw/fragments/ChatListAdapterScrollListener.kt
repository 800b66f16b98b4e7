/*
 * Hooks a RecyclerView's scroll events to a FragmentChat.ChatListAdapter, copying item count and
 * last visible position into the adapter on each scroll.
 */
package com.at.botw.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ChatListAdapterScrollListener constructor(
    private val adapter: FragmentChat.ChatListAdapter,
    private val linearLayoutManager: LinearLayoutManager?
) : RecyclerView.OnScrollListener() {

    // Requests more items once the last visible item is within visibleThreshold of the end.
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        adapter.totalItemCount = linearLayoutManager!!.itemCount
        adapter.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
        // With 20 items, last visible 15 and threshold 5, 20 <= 20 triggers a load.
        if (!adapter.loading && adapter.totalItemCount <= adapter.lastVisibleItem + adapter.visibleThreshold) {
            if (adapter.onLoadMoreListener != null) {
                adapter.onLoadMoreListener!!.onLoadMore()
            }
            // This is set even without a listener, and this class never clears it.
            adapter.loading = true
        }
    }
}

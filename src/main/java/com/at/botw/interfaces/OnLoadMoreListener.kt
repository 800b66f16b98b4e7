package com.at.botw.interfaces

/** Paging callback of the list adapters: the end of the list was reached. */
fun interface OnLoadMoreListener {
    fun onLoadMore()
}

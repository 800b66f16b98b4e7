/*
 * Callback contract for explorer video groups, keyed by week number.
 */
package com.at.botw.interfaces

import com.at.botw.remote.entities.Videos

interface OnExplorerVideoChildClickListener {
    fun onClickShowAll(weekNo: Int?)
    fun onClickVgHeader(weekNo: Int?, selectedVideo: Videos?)

}

/*
 * Pairs a video list, empty by default, with nullable Paging details.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class VideosForWeekData(
        val videos: List<Videos> = emptyList(),
        val paging: Paging?
) : Serializable

/*
 * Holds one week's list of videos, empty by default, together with that week's nullable number.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class VideosByWeekData(
        val videos: List<Videos> = emptyList(),
        val week_no: Int?
) : Serializable

/*
 * Request parameters for weekly video groups; videosPerWeek defaults to 9, while lastWeek and
 * numWeeks must be passed explicitly.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class VideosByWeekReq (
    var lastWeek: Int?,
    var videosPerWeek: Int? = 9,
    var numWeeks: Int?
):Serializable

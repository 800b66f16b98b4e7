/*
 * Request carrying a week number plus page and limit values, all nullable and without defaults.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class VideosForChosenWeekReq (
    var weekNo: Int?,
    var page: Int?,
    var limit: Int?
):Serializable

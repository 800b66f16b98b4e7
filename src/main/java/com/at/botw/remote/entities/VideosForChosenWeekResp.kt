/*
 * Response holding a single nullable block of video data with paging, built on ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class VideosForChosenWeekResp (
        var data: VideosForWeekData?
)  : ResponseBase(), Serializable

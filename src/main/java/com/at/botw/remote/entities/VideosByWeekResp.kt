/*
 * Response carrying a list of per-week video groups, built on ResponseBase and made Serializable.
 */
package com.at.botw.remote.entities

import java.io.Serializable

class VideosByWeekResp (
        var data: List<VideosByWeekData>
) : ResponseBase(), Serializable

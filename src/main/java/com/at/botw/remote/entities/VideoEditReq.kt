/*
 * Request carrying edits for the video named by video_id: privacy flag, title, description and
 * tags as one string.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class VideoEditReq(
        var is_private: Boolean?,
        var title: String?,
        var description: String?,
        var video_id: String?,
        var tags: String?
) : Serializable

/*
 * Request that sets is_private on the video named by video_id, with both fields nullable.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class VideoPrivacyReq(
        var is_private: Boolean?,
        var video_id: String?
) : Serializable

/*
 * Serializable notification record whose fields are all nullable and optional, so a notification
 * carries only the user, video, audio, comment or winner parts it needs.
 */
package com.at.botw.models

import com.at.botw.remote.entities.User
import java.io.Serializable

data class NotificationEntity(
        var notificationViewType: String? = "item",
        var is_seen:Boolean?=null,
        var notification_id:Long?=null,
        var time_stamp: String? = null,
        var type_id: String? = null,
        var user: User? = null,
        var follower: User? = null,
        var video: Beat? = null,
        var user_id: Long? = null,
        var winners_data: WinnerDataEntity? = null,
        var audio: AudioModel? = null,
        var comment: CommentEntity? = null

) : Serializable

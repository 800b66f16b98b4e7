/*
 * Holds the fields for posting a comment, all nullable and null by default.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class SendCommentReq(
    var user_id: Long? = null,
    var video_id: Long? = null,
    var comment: String? = null,
    var reply_user_id: Long? = null,
    var comment_id: Long? = null
) : Serializable

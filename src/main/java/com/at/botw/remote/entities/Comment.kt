/*
 * Holds one comment with its authors, like counts and like records, and nests replies recursively
 * as a list of the same type. Every field is nullable.
 */
package com.at.botw.remote.entities

import com.at.botw.models.CommnetLike
import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization walks the whole object graph, so User, CommnetLike and whatever objects fill
 * the Any? fields must also be serializable.
 */
data class Comment(

    var comment_id: Long?,
    var parent_id: Long?,
    var type_id: String?,
    var item_id: Long?,
    var user: User?,
    var reply_user: User?,
    var owner_user_id: Long?,
    var time_stamp: String?,
    var update_time: Long?,
    var update_user: Any?,
    var rating: Any?,
    var author: String?,
    var author_email: String?,
    var author_url: String?,
    var view_id: Boolean?,
    var child_total: Long?,
    var total_like: Long?,
    var total_dislike: Long?,
    var text: String?,
    var commentLikeList: ArrayList<CommnetLike>?,
    var comments: ArrayList<Comment>?,

    var is_like: Boolean?,
    var count_likes: String?
) : Serializable

/*
 * Flags like or unlike for a comment by string ids; unlike its siblings, not Serializable.
 */
package com.at.botw.remote.entities

data class LikeUnlikeCommentReq(
    val isLike: Boolean,
    val commentId: String?,
    val userId: String?
)

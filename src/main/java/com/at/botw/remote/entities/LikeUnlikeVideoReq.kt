/*
 * Carries which user likes or unlikes which video; isLike selects the direction.
 */
package com.at.botw.remote.entities

data class LikeUnlikeVideoReq(
    val isLike : Boolean,
    val videoId : String,
    val userId : String
)

/*
 * Request for one page of comments, sized by limit, for videoId.
 */
package com.at.botw.remote.entities

data class CommentsReq(
    val videoId:String?,
    val page: Int,
    val limit: Int,

)

/*
 * Request with a nullable userId plus page and limit integers; it is not Serializable.
 */
package com.at.botw.remote.entities

data class GetFollowersReq(
    val userId: Long?,
    val page: Int,
    val limit: Int
)

/*
 * Request pairing an isFollow flag with a string userId; unlike the other entities, it does not
 * implement Serializable.
 */
package com.at.botw.remote.entities

data class FollowUnfollowReq(
    val isFollow: Boolean,
    val userId: String,
)

/*
 * Links a numeric user_id to a nullable follower User record.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class FollowerUser(
    val user_id: Long,
    val follower: User?
) : Serializable

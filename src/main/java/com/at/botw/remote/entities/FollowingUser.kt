/*
 * Links a numeric user_id to a nullable User record.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class FollowingUser(
    val user_id: Long,
    val user: User?
) : Serializable

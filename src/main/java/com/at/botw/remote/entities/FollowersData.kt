/*
 * Holds a list of FollowerUser entries, empty by default, with a nullable Paging value.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class FollowersData(
    val users: List<FollowerUser> = emptyList(),
    val paging: Paging?
) : Serializable

/*
 * Has the same shape as FollowersData but for FollowingUser entries: the list defaults to empty
 * and Paging is nullable.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class FollowingData(
    val users: List<FollowingUser> = emptyList(),
    val paging: Paging?
) : Serializable

/*
 * Holds beats and users, each empty by default, plus paging, which has no default and must be
 * passed.
 */
package com.at.botw.remote.entities

import com.at.botw.models.Beat
import java.io.Serializable

data class HomeFeedData (
    val videos: List<Beat> = listOf(),
    val users: List<User> = listOf(),
    val paging: Paging?,
): Serializable

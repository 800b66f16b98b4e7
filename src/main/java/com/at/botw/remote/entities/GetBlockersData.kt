/*
 * Holds a list of User entries, empty by default, with a nullable Paging value.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class GetBlockersData(
    val users: List<User> = emptyList(),
    val paging: Paging?
) : Serializable

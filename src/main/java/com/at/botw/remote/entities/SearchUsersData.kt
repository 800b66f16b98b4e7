/*
 * The users list defaults to empty when it is not passed; paging has no default but may be null.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class SearchUsersData(
    val users: List<User> = emptyList(),
    val paging: Paging?
) : Serializable

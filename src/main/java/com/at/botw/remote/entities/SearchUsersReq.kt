/*
 * Holds a search key and a page, both as nullable strings, in one Serializable value.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class SearchUsersReq(
    var key: String?,
    var page: String?
) : Serializable

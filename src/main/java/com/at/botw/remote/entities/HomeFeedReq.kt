/*
 * Holds feed query flags that default to false and a limit and page as strings that default to
 * null.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class HomeFeedReq(
    var isMe: Boolean = false,
    var isAllStars: Boolean = false,
    var limit: String? = null,
    var page: String? = null
): Serializable

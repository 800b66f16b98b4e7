/*
 * Holds key, fieldName and page as nullable strings, plus a nullable Int videoImageSize.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class SearchVideosReq(
    var key: String?,
    var videoImageSize: Int?,
    var fieldName: String?,
    var page: String?
) : Serializable

/*
 * Request naming a video by id together with a sec value, both nullable strings.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class ViewedVideoReq(
    var videoId: String?,
    var sec: String?
) : Serializable

/*
 * Open, serializable page of LikesUserVideo entries; both the list and paging may be null.
 */
package com.at.botw.remote.entities

import java.io.Serializable

open class LikedVideo(
    var likes: List<LikesUserVideo>?,
    val paging: Paging?) : Serializable

/*
 * One liker entry; every field is nullable and defaults to null, so it can be built with no
 * arguments.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class LikesUserVideo(
    var user_id: Long? = null,
    var user_image_small: String? = null,
    var full_name: String? = null,
    var user : UserVideoLikeTemp? = null
) : Serializable

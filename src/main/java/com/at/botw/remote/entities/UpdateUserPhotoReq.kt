/*
 * Pairs a String user id with a Long image id, both null by default.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class UpdateUserPhotoReq(
    var user_id: String? = null,
    var image_id: Long? = null
) : Serializable

/*
 * Describes an uploaded image by id, url and creation string, all nullable.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class ImageUploadRespWrapper(
    var id: Long? = null,
    var url: String? = null,
    var created: String? = null
): Serializable

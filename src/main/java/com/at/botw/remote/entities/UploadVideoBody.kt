/*
 * Holds upload metadata as three nullable strings and a nullable privacy Boolean, with no
 * defaults.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class UploadVideoBody(
    var title: String?,
    var description: String?,
    var tags: String?,
    var is_private: Boolean?
) : Serializable

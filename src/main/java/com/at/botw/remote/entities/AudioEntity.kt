/*
 * Models one audio post with its track, author, text and like state; every property is nullable
 * and defaults to null.
 */
package com.at.botw.remote.entities

import java.io.Serializable

/**
 * Because every property has a default, the class can be built with no arguments, and its equality
 * compares all ten properties.
 */
data class AudioEntity(
    var audio_trackdata: AudioTrackEntity? = null,

    var view_id: Boolean? =null,

    var module_id: String? = null,

    var title: String? = null,

    var full_name: String? = null,

    var user: User? = null,

    var description: String? = null,

    var total_like: Long? = null,

    var is_like: Boolean? = null,

    var audio_id: Int? = null

) : Serializable

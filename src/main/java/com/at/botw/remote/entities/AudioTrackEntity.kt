/*
 * Describes an audio track by its ids, duration text, state, sharing, tags, and its purchase,
 * stream, preview and download URLs.
 */
package com.at.botw.remote.entities

import java.io.Serializable

/**
 * Every property is nullable but has no default, so the constructor needs all ten.
 */
data class AudioTrackEntity(
        var audio_id: Long?,

        var track_id: String?,

        var duration: String?,

        var state: String?,

        var sharing: String?,

        var tag_list: String?,

        var purchase_url: String?,

        var stream_url: String?,

        var preview_url: String?,

        var download_url: String?
) : Serializable

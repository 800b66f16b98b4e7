/*
 * Holds one nullable link with an optional quality label that defaults to null.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class Vimeo_video_urls(
    var quality: String? = null,
    var link: String?
):Serializable

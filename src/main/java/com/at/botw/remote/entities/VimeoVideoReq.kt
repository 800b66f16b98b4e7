/*
 * Request pairing a url with a referer, both non-null strings, with no defaults and no
 * Serializable.
 */
package com.at.botw.remote.entities

data class VimeoVideoReq(
    val url: String,
    val referer: String
)

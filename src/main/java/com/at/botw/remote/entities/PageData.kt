package com.at.botw.remote.entities

import java.io.Serializable

/**
 * One CMS page of /page/{name}; text is its HTML body.
 */
data class PageData(
    val text: String?) : Serializable

/*
 * Holds two nullable second counts, both defaulting to zero, plus a required nullable subtitle.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class CountDownData(
    val seconds: Long? = 0,
    val top_fan_seconds: Long? = 0,
    val subtitle: String?
) : Serializable

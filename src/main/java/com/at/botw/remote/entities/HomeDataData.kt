/*
 * Carries home audio, which is required, plus optional promotional videos and the current week
 * number.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class HomeDataData(
        val audio: AudioEntity,
        val promotional_video: List<Videos>?,
        val current_week: Long?


): Serializable

/*
 * Holds one week's optional audio, videos and week number as a Serializable value.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class HallofFameWeekRespData(
    val audio: AudioEntity? = null,
    val videos: VideosHallOfFame? = null,
    var weekNumber : Int? = null,
): Serializable

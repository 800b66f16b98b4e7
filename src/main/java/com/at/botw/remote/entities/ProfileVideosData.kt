/*
 * Pairs a list of Beat models, which is empty by default, with nullable Paging info.
 */
package com.at.botw.remote.entities

import com.at.botw.models.Beat
import java.io.Serializable

data class ProfileVideosData(val videos: List<Beat> = emptyList(), val paging: Paging?) : Serializable

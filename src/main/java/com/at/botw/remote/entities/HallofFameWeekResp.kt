/*
 * Plain class rather than a data class, so it gets no generated equals or copy; it holds nullable
 * HallofFameWeekRespData.
 */
package com.at.botw.remote.entities

import java.io.Serializable

class HallofFameWeekResp(
    var data: HallofFameWeekRespData?
) : ResponseBase(), Serializable

/*
 * Serializable record of a week's winning video: position, ids, week bounds and creation time, all
 * nullable.
 */
package com.at.botw.models

import java.io.Serializable

data class WinnerDataEntity(

      var created_on: String? = null,
     var id: Int? = null,
     var position: Int? = null,
     var user_id: Long? = null,
     var video: Beat? = null,
     var video_id: Long? = null,
     var week_count: Int? = null,
      var week_end: String? = null,
      var week_start: String? = null

) : Serializable

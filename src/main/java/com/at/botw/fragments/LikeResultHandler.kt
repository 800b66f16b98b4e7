/*
 * Like/unlike result callback that shows the response message as a short toast whenever the code
 * is not 200, including when the response is null.
 */
package com.at.botw.fragments

import android.widget.Toast
import com.at.botw.BOTWApp
import com.at.botw.remote.entities.LikeUnlikeVideoResp

object LikeResultHandler : (LikeUnlikeVideoResp?) -> Unit {
    override fun invoke(response: LikeUnlikeVideoResp?) {
        if (response?.code != 200) {
            Toast.makeText(BOTWApp.context, response?.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Marks a beat as liked and adds one to its like count when the like request returns code 200;
 * otherwise it toasts the server's message.
 */
package com.at.botw.fragments

import android.widget.Toast

import com.at.botw.BOTWApp
import com.at.botw.models.Beat
import com.at.botw.remote.entities.LikeUnlikeVideoResp

internal class LeagueLikeResultHandler(private val beat: Beat) : kotlin.jvm.functions.Function1<com.at.botw.remote.entities.LikeUnlikeVideoResp?, Unit> {
    override fun invoke(it: LikeUnlikeVideoResp?) {
        val success = it?.let { response ->
            run {
                response.code?.equals(200)
            }
        } == true
        if (success) {
            beat.is_like = true
            // The count is kept as a string, so "12" becomes "13"; a count that is not numeric
            // throws NumberFormatException.
            beat.total_like = (beat.total_like.toInt() + 1).toString()
        } else
            Toast.makeText(BOTWApp.context, it?.message.toString(), Toast.LENGTH_SHORT).show()
    }
}

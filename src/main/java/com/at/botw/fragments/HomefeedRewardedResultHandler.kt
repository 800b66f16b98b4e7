/*
 * Tells the user by toast whether a rewarded-video claim succeeded, judging only by the response
 * code.
 */
package com.at.botw.fragments

import android.widget.Toast

import com.at.botw.R
import com.at.botw.remote.entities.ResponseBase

internal class HomefeedRewardedResultHandler(private val homefeed: FragmentHomefeed) : kotlin.jvm.functions.Function1<com.at.botw.remote.entities.ResponseBase?, Unit> {
    override fun invoke(it: ResponseBase?) {
        // Success needs a non-null response whose code equals 200; a null response or null code
        // yields null, which is not equal to true.
        val success = it?.let { response ->
            run {
                response.code?.equals(200)
            }
        } == true
        // Any failure, including a missing response, shows the hourly limit message.
        if (!success) {
            Toast.makeText(
                homefeed.requireContext(),
                "you have reached your limit of rewarded videos! Check back in 1 hour",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                homefeed.requireContext(),
                homefeed.getString(R.string.t_reward_added),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

/*
 * Handles a reward response for a FragmentProfile. It always reloads the profile through
 * callProfileData first, then shows the limit toast for any code other than 200, including a null
 * response, or the reward-added toast on 200.
 */
package com.at.botw.fragments

import android.widget.Toast
import com.at.botw.R
import com.at.botw.remote.entities.ResponseBase

class RewardedResultHandler(private val profile: FragmentProfile) : (ResponseBase?) -> Unit {
    override fun invoke(response: ResponseBase?) {
        profile.callProfileData()
        if (response?.code != 200) {
            Toast.makeText(profile.requireContext(), "you have reached your limit of rewarded videos! Check back in 1 hour", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(profile.requireContext(), profile.getString(R.string.t_reward_added), Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Reports a finished request by hiding progress, then shows a fixed success message for code 200
 * or the server's own message otherwise.
 */
package com.at.botw.fragments

import com.at.botw.BaseActivity
import com.at.botw.R
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.utils.UtilsBotw

class EditProfileForgotPasswordSuccessHandler(private val profile: FragmentEditProfile) :
        (ResponseBase?) -> Unit {

    override fun invoke(responseBase: ResponseBase?) {
        (profile.requireActivity() as BaseActivity).hideProgress()

        // A null response fails this check and falls to the else branch with a null message.
        if (responseBase?.code == 200) {
            UtilsBotw.handleServerMessage(profile.requireContext(), profile.getString(R.string.success_ForgotPassword))
        } else {
            UtilsBotw.handleServerMessage(profile.requireContext(), responseBase?.message)
        }
    }
}

/*
 * Reports a failed request by hiding progress, showing a generic error message and printing the
 * stack trace.
 */
package com.at.botw.fragments

import com.at.botw.BaseActivity
import com.at.botw.R
import com.at.botw.utils.UtilsBotw

class EditProfileForgotPasswordErrorHandler(private val profile: FragmentEditProfile) :
        (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        (profile.requireActivity() as BaseActivity).hideProgress()
        UtilsBotw.handleServerMessage(profile.requireContext(), profile.getString(R.string.alertUnexpectedError))
        error?.printStackTrace()
    }
}

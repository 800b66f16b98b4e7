/*
 * On failure, prints the error, shows a short toast and resets the profile picture to the default
 * image.
 */
package com.at.botw.fragments

import android.widget.Toast

import com.at.botw.R

class EditProfileUploadPhotoErrorHandler(private val profile:FragmentEditProfile) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        error?.printStackTrace()
        Toast.makeText(profile.mContext, "Ups...", Toast.LENGTH_SHORT).show()
        profile.ivProfilePicture!!.setImageResource(R.drawable.profile_pic)
        // Tag 0 marks the default image and pairs with the tag 1 that the success handler sets.
        profile.ivProfilePicture!!.tag = 0
    }
}

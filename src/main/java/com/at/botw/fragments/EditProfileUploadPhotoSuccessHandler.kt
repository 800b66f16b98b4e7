/*
 * Shows the bitmap given at construction in the profile picture view once a response arrives.
 */
package com.at.botw.fragments

import android.graphics.Bitmap

import com.at.botw.remote.entities.ResponseBase

class EditProfileUploadPhotoSuccessHandler(private val profile: FragmentEditProfile, private val bitmap:Bitmap) : (ResponseBase) -> Unit {
    override fun invoke(response: ResponseBase) {
        profile.ivProfilePicture!!.setImageBitmap(bitmap)
        // Tag 1 marks a custom picture, unlike the tag 0 the error handler sets.
        profile.ivProfilePicture!!.tag = 1
    }
}

/*
 * Holds the signed-in user's profile, credentials, token and a Context in one shared mutable
 * object reached through getInstance.
 */
package com.at.botw.models

import android.content.Context

class UserLogin {
    var user_id: String? = null
    var email: String? = null
    var user_name: String? = null
    var full_name: String? = null
    var user_image: String? = null
    var location: String? = null
    var cf_about_me: String? = null
    var total_follower: String? = null
    var total_following: String? = null
    var total_videos: String? = null
    var password: String? = null
    var isFacebookLogin: Boolean = false
    var phone_verified: Boolean = false
    var facebookObject: String? = null
    /**
     * Privacy flag kept as a string, defaulting to "0".
     */
    var is_private: String? = "0"

     var phone: String? = null
    var phone_country: String? = null

    var TOKEN: String? = null
    var applicationContext: Context? = null

    companion object {
        private var mInstance: UserLogin? = null

        /**
         * Creates the instance on the first call and returns that same object afterwards, so
         * changes made through it are seen by every caller.
         */
        fun getInstance(): UserLogin {
            if (mInstance == null) {
                mInstance = UserLogin()
            }
            return mInstance!!
        }
    }
}

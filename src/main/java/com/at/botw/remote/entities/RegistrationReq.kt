/*
 * Request of nullable Strings plus a required Long device_type.
 */
package com.at.botw.remote.entities

import java.io.Serializable

/**
 * image_id is the only parameter with a default (null), so callers can leave it out.
 */
data class RegistrationReq(var email: String?, var password: String?, var device_token: String?, var device_info: String?, var device_uid: String?, var device_type: Long, var full_name: String?, var user_name: String?, var referral_code: String?,var image_id:Long? = null) :
        Serializable

/*
 * Holds device details plus a token; device_type is a non-null Long, while every other field may
 * be null.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class RegistrationFacebookReq(var device_token: String?, var device_info: String?, var device_uid: String?, var device_type: Long, var facebook_token: String?) : Serializable

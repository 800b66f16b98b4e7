package com.at.botw.remote.entities

import java.io.Serializable

// Only the tokens are kept; the device parameters are accepted but not stored.
class LoginFacebookReq(
    var facebook_token: String?,
    var device_token: String?,
    device_info: String?,
    device_uid: String?,
    device_type: Int = 2
) : Serializable

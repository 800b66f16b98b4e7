/*
 * Email and password login body; device_type defaults to 2 unless a caller passes another value.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class LoginReq(
    var email: String?,
    var password: String?,
    var device_uid: String?,
    var device_token: String?,
    var device_type: Int = 2
) : Serializable

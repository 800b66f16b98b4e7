/*
 * Request holding phone, phone_country and user_id, each null unless a caller sets it.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class VerifyResendMobileReq(
        var phone: String? = null,
        var phone_country: String? = null,
        var user_id: String? = null
) : Serializable

/*
 * Carries a phone number and its country as nullable strings with no defaults.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class UpdatePhoneReq(
    var phone: String?,
    var phone_country: String?
) : Serializable

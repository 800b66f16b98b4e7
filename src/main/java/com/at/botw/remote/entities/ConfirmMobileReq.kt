/*
 * Carries a confirmation code and user id; code defaults to null.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class ConfirmMobileReq(
    var code: String? = null,
    var userId: String?,
): Serializable

/*
 * Carries four nullable strings (email, token, password and password_confirm) together as one
 * Serializable value.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class RestorePasswordReq (
    var email: String?,
    var token: String?,
    var password: String?,
    var password_confirm: String?
) : Serializable

/*
 * Login payload pairing a nullable User with an auth_token that defaults to null.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class LoginRespWrapper(
    var user: User?,
    var auth_token: String? = null
) : Serializable

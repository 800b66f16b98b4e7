/*
 * Pairs a nullable User with an auth_token string, either of which may be null.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class RegistrationRespWrapper(
    var user: User?,
    var auth_token: String?
) : Serializable

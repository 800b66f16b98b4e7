/*
 * Pairs a nullable User with a nullable auth_token string, and is Serializable.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class Credentials(
    var credentials: User?,
    var auth_token: String?
) : Serializable

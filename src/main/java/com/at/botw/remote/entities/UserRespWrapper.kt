/*
 * Wraps a single nullable User in a user field, without the ResponseBase fields.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class UserRespWrapper(
        var user: User?
) : Serializable

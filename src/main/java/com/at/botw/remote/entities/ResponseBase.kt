/*
 * Shared open base for responses: code defaults to 0, message and retry_at to empty strings, and
 * errors to null.
 */
package com.at.botw.remote.entities

open class ResponseBase(
    var code: Int? = 0,
    var message: String? = "",
    var retry_at: String? = "",
    var errors: Map<String, String>? = null
)

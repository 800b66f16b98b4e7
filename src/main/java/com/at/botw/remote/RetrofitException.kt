/*
 * Carries a failed response's ResponseBase as an unchecked exception; messageForUser gives
 * errors["message"], "" if that key is absent, or "Unexpected error" when errors is null or empty.
 */
package com.at.botw.remote

import com.at.botw.remote.entities.ResponseBase

data class RetrofitException(var baseResponse: ResponseBase) : RuntimeException() {

    override fun toString(): String {
        return "RetrofitException message: ${baseResponse.message}, errors: ${baseResponse.errors}"
    }

    val messageForUser: String
        get() {
            return if (!baseResponse.errors.isNullOrEmpty()) {
                baseResponse.errors!!["message"] ?: ""
            } else {
                "Unexpected error"
            }
        }
}

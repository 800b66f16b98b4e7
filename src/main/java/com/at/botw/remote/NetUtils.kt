/*
 * Turns failures from network calls into a ResponseBase or a message string, falling back to
 * "Ups..." wherever no better value exists.
 */
package com.at.botw.remote

import com.at.botw.remote.entities.ResponseBase

class NetUtils {

    companion object {
        /**
         * A RetrofitException yields its baseResponse; if that is null, or t is null or of any
         * other type, a fresh ResponseBase carrying "Ups..." is returned.
         */
        fun getErrorMessage(t: Throwable?): ResponseBase? {
            val resp = t?.let {
                when (t) {
                    is RetrofitException -> t.baseResponse
                    else -> ResponseBase(message = "Ups...")
                }
            }
            return resp ?: ResponseBase(message = "Ups...")
        }

        /**
         * Reads the "message" entry of the errors map, not the message field; a missing map or key
         * gives "Ups...".
         */
        fun getErrorMessageFromBaseResp(resp: ResponseBase?) =
            resp?.errors?.get("message") ?: "Ups..."

        fun getErrorMessageFromThrowable(t: Throwable?) =
            t?.let { getErrorMessageFromBaseResp(getResponseBase(it)) }
                ?: "Ups..."


        /**
         * Unlike getErrorMessage, an IllegalArgumentException keeps its own message here, which
         * may be null.
         */
        fun getResponseBase(t: Throwable?): ResponseBase {
            if (t != null) {
                var resp = when (t) {
                    is RetrofitException -> t.baseResponse
                    else -> null
                }
                if (resp == null) {
                    resp = when (t) {
                        is IllegalArgumentException -> ResponseBase(message = t.message)
                        else -> ResponseBase(message = "Ups...")
                    }
                }
                return resp
            } else return ResponseBase(message = "Ups...")
        }
    }
}

/*
 * Adds the saved token as an X-AUTH-TOKEN header to each outgoing request and turns every
 * non-successful response into a RetrofitException. A 401 also clears the stored token and opens
 * LoginActivity in a fresh task before the exception is thrown. The error body is parsed as a
 * ResponseBase if possible; otherwise a fallback with code 800 and the HTTP message is built.
 */
package com.at.botw.remote

import android.content.Intent
import com.at.botw.BOTWApp
import com.at.botw.newapp.login.LoginActivity
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.utils.PrefsManager
import okhttp3.Interceptor
import okhttp3.Response

class RequestAuthInterceptor : Interceptor {

    var prefManager: PrefsManager? = null

    /**
     * If BOTWApp.context is null here, prefManager stays null, so no header is sent and a 401
     * cannot clear the token.
     */
    init {
        BOTWApp.context?.let { ctx ->
            prefManager = PrefsManager(ctx)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        val headerToken = prefManager?.token
        if (headerToken != null) {
            builder.addHeader("X-AUTH-TOKEN".trim(), headerToken.trim())
        }

        val response = chain.proceed(builder.build())

        if (!response.isSuccessful) {
            // After launching login, control falls through to the throw, so the caller still gets
            // an error.
            if (response.code == 401) {
                prefManager?.saveToken(null)
                val intent = Intent(BOTWApp.context, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                BOTWApp.context?.startActivity(intent)
            }
            // The body is read here, and this response is never returned.
            val bodyResp = response.body?.string()
            println(response.message)
            var baseResp = try {
                ApiClient.gson.fromJson(bodyResp, ResponseBase::class.java)
                    ?: ResponseBase(800, response.message, "", mutableMapOf("message" to response.message))
            } catch (e: Exception) {
                ResponseBase(800, response.message, "", mutableMapOf("message" to response.message))
            }
            // mark with status code
            baseResp.code = response.code
            throw RetrofitException(baseResp)
        }

        return response
    }
}

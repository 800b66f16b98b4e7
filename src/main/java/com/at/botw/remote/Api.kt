/*
 * Each property getter re-runs its ApiClient call and create on every read.
 */
package com.at.botw.remote

import com.at.botw.utils.UtilsBotw

object Api {

    val apiService: ApiService
        get() = ApiClient.getClient(UtilsBotw.BASE_URL).create(ApiService::class.java)

    val apiBOTW: ApiBOTW
        get() = ApiClient.API().create(ApiBOTW::class.java)

}

/*
 * user_id, limit and page are nullable Strings that default to null, so numeric values are carried
 * as text.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class ProfileVideosReq(var user_id: String? = null, var limit: String? = null, var page: String? = null) : Serializable

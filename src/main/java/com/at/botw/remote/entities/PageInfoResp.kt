/*
 * Wraps an optional PageInfoData payload alongside the fields inherited from ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class PageInfoResp(var data: PageInfoData?) : ResponseBase(), Serializable

/*
 * Open response class holding a nullable list of PageData, which defaults to null when not
 * supplied.
 */
package com.at.botw.remote.entities

import java.io.Serializable

open class PageResp(var data: List<PageData>? = null) : ResponseBase(), Serializable

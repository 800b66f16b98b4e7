/*
 * Adds comment data and paging on top of ResponseBase's fields.
 */
package com.at.botw.remote.entities

import java.io.Serializable

/**
 * Paging can appear both here and inside data.
 */
data class CommentsResp(
    var data: CommentsData,
    val paging: Paging?
) : ResponseBase(), Serializable

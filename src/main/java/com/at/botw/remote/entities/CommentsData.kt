/*
 * One page of comments paired with its paging info.
 */
package com.at.botw.remote.entities

import java.io.Serializable

/**
 * Callers that omit comments get an empty list rather than null.
 */
data class CommentsData(
    val comments: List<Comment> = emptyList(),
    val paging: Paging?,
):Serializable

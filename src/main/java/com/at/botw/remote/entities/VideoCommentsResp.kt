/*
 * Response listing videos, empty when none are given, plus nullable PagingComments paging data.
 */
package com.at.botw.remote.entities

import java.io.Serializable

class VideoCommentsResp(
        val videos: List<Videos> = emptyList(),
        val paging: PagingComments?
) : ResponseBase(), Serializable

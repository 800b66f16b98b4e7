/*
 * Wraps an optional Comment payload alongside the fields inherited from ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class LikeUnlikeCommentResp (
        var data: Comment?
): ResponseBase(), Serializable

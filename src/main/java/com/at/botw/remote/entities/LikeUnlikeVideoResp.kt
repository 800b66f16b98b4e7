/*
 * Response holding a required, non-null Videos value alongside the fields inherited from
 * ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class LikeUnlikeVideoResp(
    var data : Videos
) : ResponseBase(), Serializable

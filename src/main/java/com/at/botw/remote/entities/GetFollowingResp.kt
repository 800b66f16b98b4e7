/*
 * Response holding non-null FollowingData on top of the members inherited from ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class GetFollowingResp(
    var data: FollowingData
) : ResponseBase(), Serializable

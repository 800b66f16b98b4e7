/*
 * Response holding non-null FollowersData on top of the members inherited from ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class GetFollowersResp(
    var data: FollowersData
) : ResponseBase(), Serializable

/*
 * Pairs a nullable user id and a nullable audio id as Serializable integers.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class LikeBeatReq(
        var userId: Int?,
        var audioId: Int?
): Serializable

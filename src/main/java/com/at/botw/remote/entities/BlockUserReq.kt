/*
 * Carries the ids of the user who blocks and the user being blocked.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class BlockUserReq(
    var blockerId: Long?,

    var blockedId: Long?
) : Serializable

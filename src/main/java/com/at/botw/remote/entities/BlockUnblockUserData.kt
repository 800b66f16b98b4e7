/*
 * Records one block between two users, with its own id and a timestamp.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class BlockUnblockUserData(
        val block_id: Long,

        val user_id: Long,

        val block_user_id: Long,

        val time_stamp: Long

) : Serializable

/*
 * Extends ResponseBase and holds the resulting block record in its non-null data property.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class BlockUserResp(
        var data: BlockUnblockUserData
): ResponseBase(), Serializable

/*
 * Response carrying a nullable list of AudioEntity items alongside the fields inherited from
 * ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class UserBeatsResp(
        var data: List<AudioEntity>?
) : ResponseBase(), Serializable

/*
 * Response holding non-null GetBlockersData on top of the members inherited from ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class GetBlockersResp(
    var data: GetBlockersData
) : ResponseBase(), Serializable

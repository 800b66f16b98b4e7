/*
 * Response whose data field holds one nullable User, on top of ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

class UserResp(
        var data: User?
) : ResponseBase(), Serializable

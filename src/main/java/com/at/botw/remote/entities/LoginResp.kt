/*
 * Login response carrying an optional LoginRespWrapper plus the fields inherited from
 * ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

class LoginResp(
    var data: LoginRespWrapper?
) : ResponseBase(), Serializable

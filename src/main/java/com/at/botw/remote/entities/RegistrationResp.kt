/*
 * Wraps an optional RegistrationRespWrapper alongside the fields inherited from ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class RegistrationResp(var data: RegistrationRespWrapper?) : ResponseBase(), Serializable

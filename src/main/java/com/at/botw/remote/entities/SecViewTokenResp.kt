/*
 * Open response that carries SecViewTokenData in data, which is null by default, plus the
 * inherited ResponseBase fields.
 */
package com.at.botw.remote.entities

import java.io.Serializable

open class SecViewTokenResp(
    var data: SecViewTokenData? = null
) : ResponseBase(), Serializable

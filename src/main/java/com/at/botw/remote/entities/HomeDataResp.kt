/*
 * Wraps an optional HomeDataData payload alongside the fields inherited from ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

class HomeDataResp(
    var data: HomeDataData?
): ResponseBase(), Serializable

/*
 * Wraps an optional ImageUploadRespWrapper alongside the fields inherited from ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class ImageUploadResp(
        var data: ImageUploadRespWrapper?
): ResponseBase(), Serializable

/*
 * Bundles an OkHttp multipart video part with its UploadVideoBody metadata, and either may be
 * null.
 */
package com.at.botw.remote.entities

import java.io.Serializable
import okhttp3.MultipartBody

data class UploadVideoReq(
    var videoFile: MultipartBody.Part?,
    var body: UploadVideoBody?
): Serializable

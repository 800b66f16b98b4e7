/*
 * Plain class rather than a data class, so it gets no generated equals or copy; it holds nullable
 * Videos.
 */
package com.at.botw.remote.entities

import java.io.Serializable

class GetVideoByIdResp(
    var data: Videos?
) : ResponseBase(), Serializable

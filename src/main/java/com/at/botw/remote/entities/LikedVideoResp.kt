/*
 * Open response whose optional LikedVideo payload defaults to null, extending ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

open class LikedVideoResp(
    var data: LikedVideo? = null
) : ResponseBase(), Serializable

/*
 * Puts SearchVideosData in data alongside the fields it inherits from ResponseBase.
 */
package com.at.botw.remote.entities

import java.io.Serializable

class SearchVideosResp(
    var data: SearchVideosData?
) : ResponseBase(), Serializable

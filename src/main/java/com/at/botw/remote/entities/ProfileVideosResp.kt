/*
 * Carries optional ProfileVideosData on top of ResponseBase's fields; as a plain class it gets no
 * generated equals or copy.
 */
package com.at.botw.remote.entities

import java.io.Serializable

class ProfileVideosResp(var data: ProfileVideosData?) : ResponseBase(), Serializable

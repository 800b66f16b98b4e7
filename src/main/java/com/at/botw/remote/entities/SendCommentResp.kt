/*
 * Pairs a non-null Comment payload with whatever ResponseBase provides, and can be
 * Java-serialized.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class SendCommentResp(
    var data: Comment
) : ResponseBase(), Serializable

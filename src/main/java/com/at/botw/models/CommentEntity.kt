/*
 * Serializable comment record: nullable id, text and the Beat it belongs to.
 */
package com.at.botw.models

import java.io.Serializable

data class CommentEntity(
        var comment_id: String? = null,
        var text: String? = null,
        var video: Beat? = null
        ) : Serializable

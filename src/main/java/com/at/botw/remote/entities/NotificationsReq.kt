/*
 * Paged notification query of user id, page and limit, all nullable Longs with no defaults.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class NotificationsReq(
    var userId: Long?,
    var page: Long?,
    var limit: Long?
): Serializable

/*
 * Notifications response whose NotificationsData payload is nullable but has no default, so
 * callers must pass it.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class NotificationsResp(
    var data: NotificationsData?
    ) : ResponseBase(), Serializable

/*
 * Notification page whose list defaults to an empty ArrayList and so starts non-null, while paging
 * stays nullable with no default.
 */
package com.at.botw.remote.entities

import com.at.botw.models.NotificationEntity
import java.io.Serializable

data class NotificationsData(
    val notifications: List<NotificationEntity> = ArrayList(),
    val paging: Paging?) : Serializable

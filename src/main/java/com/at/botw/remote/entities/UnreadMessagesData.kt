/*
 * Wraps a single non-null unread count as a plain Int.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class UnreadMessagesData(
    var unread: Int
) : Serializable

/*
 * Extends ResponseBase with a nullable UnreadMessagesData, so readers must handle absent data.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class UnreadMessagesResp(
    var data: UnreadMessagesData?
) : ResponseBase(), Serializable

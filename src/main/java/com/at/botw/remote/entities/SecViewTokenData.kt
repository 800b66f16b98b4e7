/*
 * Open Serializable holder for one nullable token string, left open so subclasses can extend it.
 */
package com.at.botw.remote.entities

import java.io.Serializable

open class SecViewTokenData(
    var token: String?
) : Serializable

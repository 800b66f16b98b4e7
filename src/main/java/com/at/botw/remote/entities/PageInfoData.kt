/*
 * Serializable holder for a single nullable subtitle string that cannot change after construction.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class PageInfoData(
    val subtitle: String?) : Serializable

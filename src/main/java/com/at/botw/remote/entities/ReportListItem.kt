/*
 * Holds one report row with an id, module, product and message, each defaulting to null.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class ReportListItem(
    val report_id: Int? = null,
    val module_id: String? = null,
    val product_id: String? = null,
    val message: String? = null
) : Serializable

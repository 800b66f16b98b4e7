/*
 * Adds a list of ReportListItem to the inherited ResponseBase fields; data starts as an empty list
 * but can be set to null.
 */
package com.at.botw.remote.entities

import java.io.Serializable

class ReportListResp(
    var data: List<ReportListItem>? = ArrayList()
) : ResponseBase(), Serializable

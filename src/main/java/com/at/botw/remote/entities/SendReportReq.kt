/*
 * Groups report text, an IP address, three Long ids and two string descriptors into one
 * serializable object, all nullable and null by default.
 */
package com.at.botw.remote.entities

import java.io.Serializable

data class SendReportReq(
    var feedback: String? = null,
    var ip_address: String? = null,
    var user_id: Long? = null,
    var report_id: Long? = null,
    var video_id: Long? = null,
    var type: String? = null,
    var action: String? = null
) : Serializable

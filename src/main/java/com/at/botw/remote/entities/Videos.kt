/*
 * Holds one video record with its counts, flags, owner details and storage fields, each nullable
 * and null by default so absent values stay unset. Identity comes only from video_id: equals and
 * hashCode both use it alone. As a result, sets and maps treat two records with the same id as one
 * video, whatever their other fields hold.
 */
package com.at.botw.remote.entities

import java.io.Serializable

class Videos : Serializable {
    var total_dislike: Int? = null
    var total_like: Int? = null
    var total_comment: Int? = null
    var duration: String? = null
    var total_score: Double? = null
    var total_rating: Int? = null
    var is_like: Boolean? = null
    var is_follow: Boolean? = null
    var module_id: String? = null
    var position: Int? = null
    var vimeo_video_urls: List<Vimeo_video_urls>? = null
    var user_image: String? = null
    var full_name: String? = null
    var video_url: String? = null
    var file_ext: String? = null
    var image_path: String? = null
    var title: String? = null
    var video_id: Long? = null
    var user_id: Long? = null
    var total_view: Int? = null
    var view_id: Boolean? = null
    var in_process: Boolean? = null
    var week_no: String? = null
    var week_number: Int? = null
    var is_featured: Boolean? = null
    var tags: String? = null
    var description: String? = null
    var is_sponsor: Boolean? = null
    var is_promotional: Boolean? = null
    var is_private: Boolean? = null
    var timeofupload: String? = null
    var can_report: Boolean? = null
    var is_stream: Boolean? = null
    var is_spotlight: Boolean? = null
    var item_id: Long? = null
    var privacy: Boolean? = null
    var privacy_comment: Boolean? = null
    var parent_user_id: Long? = null
    var destination: String? = null
    var server_id: Boolean? = null
    var resolution_x: String? = null
    var resolution_y: String? = null
    var image_server_id: Boolean? = null
    var time_stamp: Int? = null
    var approve_time_stamp: Int? = null
    var follower_notification_sent: Boolean? = null
    var is_viewed: Boolean? = null
    var custom_vid: Long? = null
    var s3_path: String? = null
    var etag: String? = null
    var bucket: String? = null
    var partner_type: String? = null
    var partner_id: String? = null
    var approved_auto_id: Long? = null
    var is_vimeo_error: Int? = null
    var video_inserted_from: Int? = null
    var ip_address: String? = null
    var is_deleted: Boolean? = null
    var deleted_by: Long? = null
    var type: String? = null
    /**
     * Typed as ArrayList rather than List, so callers can add or remove endorsers in place.
     */
    var endorsed_users: ArrayList<User>? = null
    var hallOfFameType:String? = null

    // Videos match by id; a video without an id never matches
    override fun equals(other: Any?): Boolean {
        // For example, records with video_id 42 titled "A" and "B" are equal. If either id is
        // null, the safe-call chain yields null and the elvis returns false.
        return (other as? Videos)?.video_id?.equals(video_id) ?: false
    }

    override fun hashCode(): Int {
        // Null ids hash to 0, while other ids use Long's hash, which keeps hashing consistent with
        // equals.
        return video_id?.hashCode() ?: 0
    }
}

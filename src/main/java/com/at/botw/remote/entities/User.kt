/*
 * A mutable user record holding profile text, settings flags, counters and award lists, with every
 * property nullable so a User can be built empty and filled in field by field. As a Serializable
 * data class it gets value equality, hashCode and copy over all properties and can be passed whole
 * through Java serialization.
 */
package com.at.botw.remote.entities

import com.at.botw.models.FanData
import java.io.Serializable

/**
 * Defaults differ: is_user_blocked starts false, the four other winner lists start empty, and
 * winnersarray and everything else start null. Snake and camel spellings (user_id/userId,
 * full_name/fullName) are separate fields that the class does not link. All properties are var and
 * feed hashCode, so changing one while the object is a hash key breaks lookup. A non-null fan_data
 * must itself be serializable.
 */
data class User(
    var user_id: Long? = null,

    var userId: Long? = null,

    var about_me: String? = null,

    var instagram: String? = null,

    var twitter: String? = null,

    var facebook: String? = null,

    var profile_page_id: Long? = null,

    var status_id: String? = null,

    var view_id: String? = null,

    var full_name: String? = null,

    var fullName: String? = null,

    var user_name: String? = null,

    var user_image: String? = null,

    var location: String? = null,

    var email: String? = null,

    var type: String? = null,

    var gender: Int? = null,

    var birthday_search: Long? = null,

    var style_id: Long? = null,

    var dst_check: Boolean? = null,

    var is_endorsed: Boolean? = null,

    var joined: Long? = null,

    var last_login: Long? = null,

    var last_activity: Long? = null,

    var hide_tip: Boolean? = null,

    var footer_bar: Boolean? = null,

    var invite_user_id: Long? = null,

    var im_beep: Boolean? = null,

    var im_hide: Boolean? = null,

    var is_invisible: Boolean? = null,

    var feed_sort: Boolean? = null,

    var feed_item_title: String? = null,

    var is_private: Boolean? = null,

    var pushenabled: Boolean? = null,

    var phone: String? = null,

    var phone_country: String? = null,

    var phone_verified: Boolean? = null,

    var is_user_blocked: Boolean? = false,

    var device_info: String? = null,

    var user_group_id: Long? = null,

    var winnersarray: ArrayList<String>? = null,

    var secondwinnersarray: ArrayList<String>? = arrayListOf(),

    var thirdwinnersarray: ArrayList<String>? = arrayListOf(),

    var allstarwinnersarray: ArrayList<String>? = arrayListOf(),

    var fanwinnersarray: ArrayList<String>? = arrayListOf(),

    var total_videos: Long? = null,

    var total_followers: Long? = null,

    var total_following: Long? = null,

    var isFollow: Boolean? = null,

    var user_image_small: String? = null,

    var user_image_medium: String? = null,

    var user_image_large: String? = null,

    var registered_date: String? = null,
    var total_blockers: Long? = null,
    var totalraps: String? = null,
    var fan_points: Int? = null,
    var referral_code: String? = null,
    var fan_data: FanData? = null
): Serializable

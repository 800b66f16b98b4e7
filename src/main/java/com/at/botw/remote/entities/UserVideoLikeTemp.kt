/*
 * Holds one user's profile, settings, counters and award lists as a flat record. Every property is
 * nullable and defaults to null, so an instance can be built with no arguments and filled field by
 * field. Implementing Serializable lets the whole record, lists included, go through Java
 * serialization.
 */
package com.at.botw.remote.entities

import java.io.Serializable
import java.util.ArrayList

/**
 * The data class gives equals, hashCode and copy over every property, and copy is shallow, so
 * copies share the winner ArrayLists. Pairs such as user_id and userId are separate properties
 * that nothing keeps in step. No serialVersionUID is declared, so adding or removing a property
 * changes the computed one.
 */
data class UserVideoLikeTemp(
    var user_id : Long?=null,
    var userId : Long?=null,
    var about_me : String?=null,
    var instagram : String?=null,
    var twitter : String?=null,
    var facebook : String?=null,
    var profile_page_id : Long?=null,
    var status_id : String?=null,
    var view_id : String?=null,
    var full_name : String?=null,
    var fullName : String?=null,
    var user_name : String?=null,
    var user_image : String?=null,
    var location : String?=null,
    var email : String?=null,
    var type : String?=null,
    var gender : Int?=null,
    var birthday_search : Long?=null,
    var style_id : Long?=null,
    var dst_check : Boolean?=null,
    var joined : Long?=null,
    var last_login : Long?=null,
    var last_activity : Long?=null,
    var hide_tip : Boolean?=null,
    var footer_bar : Boolean?=null,
    var invite_user_id : Long?=null,
    var im_beep : Boolean?=null,
    var im_hide : Boolean?=null,
    var is_invisible : Boolean?=null,
    var feed_sort : Boolean?=null,
    var feed_item_title : String?=null,
    var is_private : Boolean?=null,
    var pushenabled : Boolean?=null,
    var phone : String?=null,
    var phone_country : String?=null,
    var phone_verified : Boolean?=null,
    var device_info : String?=null,
    var user_group_id : Long?=null,
    var winnersarray : ArrayList<String>?=null,
    var secondwinnersarray : ArrayList<String>?=null,
    var thirdwinnersarray : ArrayList<String>?=null,
    var allstarwinnersarray : ArrayList<String>?=null,
    var total_videos : Long?=null,
    var total_followers : Long?=null,
    var total_following : Long?=null,
    var isFollow : Boolean?=null,
    var user_image_small : String?=null,
    var user_image_medium : String?=null,
    var user_image_large : String?=null,
    var registered_date : String?=null,
    var total_blockers : Long?=null,
    var totalraps : String?=null,
    var is_endorsed : Boolean?=null,
) : Serializable

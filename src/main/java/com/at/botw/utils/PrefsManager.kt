/*
 * Wraps one SharedPreferences file with typed getters and setters, storing user objects and a
 * video-id-to-count map as Gson JSON strings. Every write opens a fresh editor into the shared
 * editor field, puts one value and commits synchronously before returning. putVideoKey increments
 * a video's stored count, and getVideoSec reports the count that the next increment would write.
 * clearAllPrefs wipes the file but first reads and then rewrites a fixed set of keys.
 */
package com.at.botw.utils

import android.content.Context
import android.content.SharedPreferences
import com.at.botw.models.Beat
import com.at.botw.remote.entities.User
import com.at.botw.remote.entities.Videos
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PrefsManager(context: Context) {
    private var PRIVATE_MODE = 0
    /**
     * Mode 0 is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(UtilsBotw.PREFERENCES_NAME, PRIVATE_MODE)
    private val gson: Gson = Gson()
    /**
     * Each write method assigns this field through editPrefs before using it, so the order must be
     * editPrefs, put, then commitPrefs; calling commitPrefs before any editPrefs fails on the !!.
     */
    private var editor: SharedPreferences.Editor? = null
    val user: User? @JvmName("userProperty") get() = getUser()
    val userId: String? @JvmName("userIdProperty") get() = getUserId()
    val token: String? @JvmName("tokenProperty") get() = getToken()
    val week: Long @JvmName("weekProperty") get() = getWeek()
    val isOfertaAgreed: Boolean @JvmName("isOfertaAgreedProperty") get() = getIsOfertaAgreed()

    fun putString(key: String, value: String?) {
        editPrefs()
        editor!!.putString(key, value)
        commitPrefs()
    }

    fun getGson(): Gson{
        return gson
    }

    private fun editPrefs() {
        this.editor = sharedPreferences.edit()
    }

    private fun commitPrefs() {
        // commit() writes to disk on the calling thread and returns a success flag, which is
        // discarded here.
        this.editor!!.commit()
    }

    /**
     * For example, if "3" is stored for video 7, the count goes from 3 to 4 and "4" is stored,
     * while an "ad" item always stores "60". A null item or a null video_id is stored under the
     * key "-1".
     */
    fun putVideoKey(beat: Videos?) {
        val audioId: String? = beat?.video_id?.toString()
        val videoList = getVideoList()
        var current_sec = 0
        try {
            // A stored value that is not a number throws NumberFormatException, which is
            // swallowed, so the count restarts at 0 and is saved as 1.
            current_sec = videoList?.get(audioId)?.toInt() ?: 0
        }catch (e:Exception){

        }

        current_sec++
        println("current seconds is $current_sec")

        if (beat?.type == "ad") {
            videoList?.put(audioId?:"-1","60")
        } else {
            videoList?.put(audioId?:"-1",current_sec.toString())
        }

        val jsonString = gson.toJson(videoList)
        editPrefs()
        this.editor!!.putString("key_video_list", jsonString)
        commitPrefs()
    }

    /**
     * This overload is the same counter for Beat items.
     */
    fun putVideoKey(beat: Beat?){
        val audioId: String? = beat?.video_id?.toString()
        val videoList = getVideoList()
        var current_sec = 0
        try {
            current_sec = videoList?.get(audioId)?.toInt() ?: 0
        }catch (e:Exception){

        }
        current_sec++
        println("current seconds is $current_sec")
        if (beat?.type == "ad") {
            videoList?.put(audioId?:"-1","60")
        } else {
            videoList?.put(audioId?:"-1",current_sec.toString())
        }
        val jsonString = gson.toJson(videoList)
        editPrefs()
        this.editor!!.putString("key_video_list", jsonString)
        commitPrefs()
    }

    fun getVideoList() : HashMap<String, String>? {
        // A missing key gives an empty string, which Gson parses to null, so the caller gets an
        // empty map instead of null.
        val jsonString = sharedPreferences.getString("key_video_list","") ?: ""
        val type = object : TypeToken<HashMap<String, String>?>() {}.type
        val videoList  = gson.fromJson<HashMap<String, String>>(jsonString, type)
        return videoList ?: HashMap<String , String>()
    }
    /**
     * Returns the stored count plus one. An unknown id or an unparsable value both give 1, which
     * matches what putVideoKey would write next for a non-ad item.
     */
    fun getVideoSec(videoId: String?): Int {
        val videoList = getVideoList()
        var  current_sec = 0

        try {
            current_sec = videoList?.get(videoId)?.toInt() ?: 0
        }catch (e: Exception){
            e.printStackTrace()
            return current_sec + 1
        }

        current_sec++
        return current_sec
    }

    fun getString(key: String, default_value: String?): String? {
        return sharedPreferences.getString(key, default_value)
    }

    fun saveToken(token: String?){
        putString(KEY_TOKEN, token)
    }

    fun getToken(): String?{
        return getString(KEY_TOKEN, null)
    }

    fun saveIsOfertaAccepted(){
        putBoolean(KEY_IS_OF_AGREED, true)
    }

    fun getIsOfertaAgreed(): Boolean{
        return getBoolean(KEY_IS_OF_AGREED, false)
    }

    fun saveUserId(token: String?){
        putString(KEY_USER_ID, token)
    }

    fun saveUser(user: User?){
        putString(KEY_USER, Gson().toJson(user))
    }

    fun getUser(): User?{
        // The empty default marks "no user saved", so null is returned without any parsing.
        val user = getString(KEY_USER, "")
        if (user != null && user.isNotEmpty()){
            return Gson().fromJson(user, User::class.java)
        }
        return null
    }

    fun getUserId(): String?{
        return getString(KEY_USER_ID, null)
    }

    fun putBoolean(key: String, value: Boolean) {
        editPrefs()
        editor!!.putBoolean(key, value)
        commitPrefs()
    }

    fun getBoolean(key: String, default_value: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, default_value)
    }

    fun putLong(key: String, value: Long) {
        editPrefs()
        editor!!.putLong(key, value)
        commitPrefs()
    }

    fun getLong(key: String, default_value: Long): Long {
        return sharedPreferences.getLong(key, default_value)
    }

    /**
     * The five values are read before clear() because clear() would otherwise erase them. Each put
     * call that follows then commits separately.
     */
    fun clearAllPrefs() {
        // 需要特殊保存的偏好设置
        editPrefs()
        val downloaded_audio_url = getString(KEY_DOWNLOADED_AUDIO_URL, "")
        val audio_fullname = getString(KEY_AUDIO_FULLNAME, "")
        val audio_title = getString(KEY_AUDIO_TITLE, "")
        val has_seen_welcome_page = getBoolean(KEY_WELCOME_PAGE, false)
        val is_first_time = getBoolean(KEY_FIRST_TIME_LAUNCH, false)

        // 清除所有偏好设置
        editor!!.clear()
        commitPrefs()

        // 恢复指定偏好设置
        editPrefs()
        putString(KEY_DOWNLOADED_AUDIO_URL, downloaded_audio_url)
        putString(KEY_AUDIO_FULLNAME, audio_fullname)
        putString(KEY_AUDIO_TITLE, audio_title)
        putBoolean(KEY_WELCOME_PAGE, has_seen_welcome_page)
        putBoolean(KEY_FIRST_TIME_LAUNCH, is_first_time)

        // 重置
        putBoolean(KEY_DO_NOT_REMIND_TIPS, false)

        // This commits the editor last opened by putBoolean again, so it writes nothing new.
        commitPrefs()
    }

    fun saveWeek(data: Long){
        putLong(KEY_CURR_WEEK, data)
    }

    fun getWeek(): Long{
        return getLong(KEY_CURR_WEEK, 0)
    }

    companion object {
        val KEY_USER_LOGIN = "user_login"
        val KEY_USER_LOGIN_DATA = "user_login_data"
        val KEY_DOWNLOADED_AUDIO_URL = "downloaded_audio_url"
        val KEY_AUDIO_FULLNAME = "audio_fullname"
        val KEY_AUDIO_TITLE = "audio_title"
        val KEY_WELCOME_PAGE = "welcome_page"
        val KEY_FIRST_TIME_LAUNCH = "first_time_launch"
        val KEY_CURR_WEEK = "KEY_CURR_WEEK"
        val KEY_DO_NOT_REMIND_TIPS = "do_not_remind_tips"
        val USER_IMG = "USER_IMG"
        val VERIFIED_PHONE_NO = "VERIFIED_PHONE_NO"
        /**
         * These strings, including the ones with spaces, are the stored key names. Renaming one
         * orphans values already on the device.
         */
        val KEY_TOKEN = "key token"
        val KEY_IS_OF_AGREED = "KEY_IS_OF_AGREED"

        val KEY_USER_ID = "key user id"
        val KEY_USER = "KEY_USER"
    }
}

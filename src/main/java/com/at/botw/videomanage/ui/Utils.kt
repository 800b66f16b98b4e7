package com.at.botw.videomanage.ui

import android.content.Context

/** Screen size of the device and the floating player's full-screen flag (-1: not full screen). */
object Utils {

    @JvmField
    var screen_Mode_Port = -1

    @JvmStatic
    fun getDeviceWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getDeviceHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}

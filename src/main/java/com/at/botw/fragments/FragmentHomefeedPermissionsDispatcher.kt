/*
 * Gates startRecordingScreen on FragmentHomefeed behind the storage, camera and audio permissions.
 * It runs at once if all of them are held. Otherwise they are requested, and the result callback
 * resumes it.
 */
@file:JvmName("FragmentHomefeedPermissionsDispatcher")

package com.at.botw.fragments

import android.content.Context
import permissions.dispatcher.PermissionUtils

/**
 * Request code that routes the permission result back to startRecordingScreen.
 */
private const val REQUEST_STARTRECORDINGSCREEN = 1

private val PERMISSION_STARTRECORDINGSCREEN = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO")

fun FragmentHomefeed.startRecordingScreenWithPermissionCheck() {
    val context: Context = requireActivity()
    if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_STARTRECORDINGSCREEN)) {
        startRecordingScreen()
    } else {
        requestPermissions(PERMISSION_STARTRECORDINGSCREEN, REQUEST_STARTRECORDINGSCREEN)
    }
}

fun FragmentHomefeed.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_STARTRECORDINGSCREEN -> {
            // Any other grant outcome leaves recording unstarted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startRecordingScreen()
            }
            return
        }
    }
}

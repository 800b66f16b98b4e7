/*
 * Gates takePermPhoto behind storage-write and camera permissions: it runs at once when both are
 * held, otherwise the system is asked with request code 3.
 */
@file:JvmName("RegistrationActivityPermissionsDispatcher")

package com.at.botw

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_TAKEPERMPHOTO = 3

private val PERMISSION_TAKEPERMPHOTO = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")

fun RegistrationActivity.takePermPhotoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_TAKEPERMPHOTO)) {
        takePermPhoto()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_TAKEPERMPHOTO, REQUEST_TAKEPERMPHOTO)
    }
}

/**
 * When the code is 3, the result runs takePermPhoto only if the grants verify; other codes do
 * nothing.
 */
fun RegistrationActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_TAKEPERMPHOTO ->
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                takePermPhoto()
            }
    }
}

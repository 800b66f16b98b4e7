/*
 * Runs takePermPhoto only when the write-storage and camera permissions are both held. If they are
 * already granted it runs at once, otherwise it requests them. The result callback then runs it
 * only if every permission was granted.
 */
@file:JvmName("FragmentEditProfilePermissionsDispatcher")

package com.at.botw.fragments

import permissions.dispatcher.PermissionUtils

/**
 * The request code that onRequestPermissionsResult matches to send the result back to
 * takePermPhoto.
 */
private const val REQUEST_TAKEPERMPHOTO = 0

private val PERMISSION_TAKEPERMPHOTO = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")

fun FragmentEditProfile.takePermPhotoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_TAKEPERMPHOTO)) {
        takePermPhoto()
    } else {
        requestPermissions(PERMISSION_TAKEPERMPHOTO, REQUEST_TAKEPERMPHOTO)
    }
}

fun FragmentEditProfile.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored.
    when (requestCode) {
        REQUEST_TAKEPERMPHOTO -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                takePermPhoto()
            }
        }
    }
}

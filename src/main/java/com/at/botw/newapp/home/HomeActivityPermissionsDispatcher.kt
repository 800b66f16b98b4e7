package com.at.botw.newapp.home

import permissions.dispatcher.PermissionUtils

/** Permission results for HomeActivity's @NeedsPermission launchCamera. */
object HomeActivityPermissionsDispatcher {

    private const val REQUEST_LAUNCHCAMERA = 0

    /**
     * Unknown request codes are ignored; the camera starts only when every permission was granted.
     */
    @JvmStatic
    fun onRequestPermissionsResult(target: HomeActivity, requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_LAUNCHCAMERA ->
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    target.launchCamera()
                }
        }
    }
}

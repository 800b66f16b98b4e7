// A small stand-in for the unserved library com.deepakkumardk:videopickerlib, written from this app's calls.
package com.deepakkumardk.videopickerlib

import android.app.Activity
import android.content.Intent
import com.deepakkumardk.videopickerlib.model.VideoModel
import com.deepakkumardk.videopickerlib.model.VideoPickerItem

/** Hands the choice to the system's video picker; its result comes back to the activity's onActivityResult. */
class EasyVideoPicker {
    fun startPickerForResult(activity: Activity?, item: VideoPickerItem, requestCode: Int) {
        activity?.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), requestCode)
    }

    companion object {
        fun getSelectedVideos(data: Intent?): ArrayList<VideoModel>? =
            data?.data?.let { arrayListOf(VideoModel(it.path)) }
    }
}

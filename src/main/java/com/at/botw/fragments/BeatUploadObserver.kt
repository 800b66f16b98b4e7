/*
 * Reacts to a beat upload's outcome with toasts: the exception message on error, a submitted
 * message on success. On success the response body is also parsed as JSON and printed to standard
 * output, while the completion and progress callbacks do nothing.
 */
package com.at.botw.fragments

import android.content.Context
import android.widget.Toast

import com.at.botw.R

import kotlin.text.Charsets

import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate

import org.json.JSONObject

class BeatUploadObserver(private val homefeed: FragmentHomefeed) : RequestObserverDelegate {
    override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
    }

    override fun onCompletedWhileNotObserving() {
    }

    override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
        // Uses the fragment's activity rather than the callback context for the toast.
        Toast.makeText(homefeed.activity, exception.message, Toast.LENGTH_LONG).show()
    }

    override fun onProgress(context: Context, uploadInfo: UploadInfo) {
    }

    override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
        Toast.makeText(context, homefeed.getString(R.string.video_submitted), Toast.LENGTH_LONG).show()
        // Decodes the body as UTF-8, and JSONObject throws JSONException if it is not a JSON
        // object.
        val stringer = JSONObject(String(serverResponse.body, Charsets.UTF_8))
        System.out.println(" json obj " + stringer)
    }
}

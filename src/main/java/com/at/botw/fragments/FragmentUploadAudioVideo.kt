/*
 * Lets the user start an audio or a video upload from two tappable rows. The audio row opens a
 * record dialog, and stopping the recording starts UploadAudioActivity. The video row opens a
 * context menu with two paths. One picks a gallery video (request 108). The other fetches the
 * week's audio with an async POST to resultAudioWeek, downloads that audio when it is not already
 * stored, and then opens CameraActivity (request 104). Both video paths end in UploadVideoActivity
 * (request 107). The steps share audioData and three PrefsManager keys that record which audio
 * file is on disk and whose it is.
 */
package com.at.botw.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController

import com.at.botw.CameraActivity
import com.at.botw.R
import com.at.botw.UploadAudioActivity
import com.at.botw.UploadVideoActivity
import com.at.botw.interfaces.AudioWeekResponse
import com.at.botw.models.AudioData
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.entities.User
import com.at.botw.utils.AllAysncTask
import com.at.botw.utils.DialogAudioRecord
import com.at.botw.utils.ImageFilePath
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.UtilsBotw

import cz.msebera.android.httpclient.NameValuePair
import cz.msebera.android.httpclient.message.BasicNameValuePair

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONArray
import org.json.JSONObject

/**
 * Receives the weekly-audio reply through AudioWeekResponse and the record dialog's show, dismiss,
 * start and stop events through DialogAudioRecord.onAudioRecordActionListener.
 */
class FragmentUploadAudioVideo : Fragment(), AudioWeekResponse,
    DialogAudioRecord.onAudioRecordActionListener {

    /**
     * Set in onCreateView and read by the dialog callbacks, so those callbacks rely on the view
     * having been created.
     */
    private lateinit var llAudio: LinearLayout
    private lateinit var llVideo: LinearLayout
    private var currentUser: User? = null
    private lateinit var prefManager: PrefsManager
    /**
     * Holds the host activity from onCreate; the click handler casts it to HomeActivity, and
     * loadAudioOfWeek casts it to Activity.
     */
    private var mContext: Context? = null
    private var fragment: Fragment? = null
    /**
     * Points back at this fragment so AllAysncTask can hand its response to resultAudioWeek.
     */
    private var audioWeekResponse: AudioWeekResponse? = null
    /**
     * Null until resultAudioWeek parses an audio object; downloadPlayAudio does nothing while it
     * is null.
     */
    private var audioData: AudioData? = null

    companion object {
        private val TAG = FragmentUploadAudioVideo::class.java.simpleName
    }

    /**
     * One listener shared by the two rows and the toolbar search icon, branching on the clicked
     * view's id; 700 is passed to MultiClickBouncerListener as given.
     */
    private val mCommonClickListener: MultiClickBouncerListener =
        object : MultiClickBouncerListener(700) {
            @SuppressLint("NonConstantResourceId")
            override fun onMultibouncedClick(v: View) {
                if (v.id == R.id.back) {
                    (mContext as HomeActivity).onBackPressed()
                }
                // The dialog's first message is the time label followed by "0:" and "%02d" of 0,
                // so it reads as the label plus "0:00"; request id 1 comes back in the dialog
                // callbacks.
                if (v.id == R.id.llAudio) {
                    val userSelectedTime = getString(R.string.time)
                    val defaultTime = String.format("%02d", 0)
                    val defaultMsg = userSelectedTime + "0:" + defaultTime
                    val record = getString(R.string.record)
                    val stop = getString(R.string.stop)
                    val cancel = getString(R.string.close)
                    showAudioRecordDialog(
                        1,
                        null,
                        defaultMsg,
                        record,
                        stop,
                        cancel
                    )
                }
                // Opens the menu that onCreateView registered for llVideo, whose items are handled
                // in onContextItemSelected.
                if (v.id == R.id.llVideo) {
                    (mContext as HomeActivity).openContextMenu(v)
                }
                if (v.id == R.id.ivSearch) {
                    fragment = FragmentSearchfeed()
                    findNavController().navigate(R.id.fragmentSearchfeed)
                }

            }
        }

    /**
     * Runs before onCreateView, so the user, prefs and callback target are ready before any click
     * can reach the network or prefs code.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        prefManager = PrefsManager(requireContext())
        // May be null; loadAudioOfWeek then throws on user_id!!, which its own catch absorbs.
        currentUser = prefManager.getUser()
        audioWeekResponse = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.frag_upload_audio_video, container, false)
        // Changes the host activity's shared toolbar rather than this layout, so this fragment's
        // toolbar state replaces whatever the previous screen set.
        setUpToolBar()


        llAudio = rootView.findViewById<LinearLayout>(R.id.llAudio)
        llVideo = rootView.findViewById<LinearLayout>(R.id.llVideo)
        llAudio.setOnClickListener(mCommonClickListener)
        llVideo.setOnClickListener(mCommonClickListener)
        // Without this registration, openContextMenu on llVideo would show no menu.
        registerForContextMenu(llVideo)

        return rootView
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // The header text and the choose/record items are set again on every open.
        menu.setHeaderTitle(requireContext().getString(R.string.videoMenu_Title))
        val inflater = requireActivity().menuInflater
        inflater.inflate(R.menu.select_video_menu, menu)

    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        Log.e(TAG, "ON Pause")
    }

    /**
     * Returns true for every item, so no other handler sees any context item, including ids this
     * method does not match.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onContextItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_ChooseVideo) {
            selectVideo()
        }
        if (item.itemId == R.id.menu_RecordVideo) {
            recordVideo()
        }
        return true
    }

    /**
     * Asks any app that can provide local video content, through a chooser. The request goes
     * through the host activity, so code 108 reaches the activity's onActivityResult. The 108
     * branch below runs only if that result is passed on to this fragment.
     */
    private fun selectVideo() {
        try {
            val intent = Intent()
            intent.type = "video/*"
            intent.action = Intent.ACTION_GET_CONTENT
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            requireActivity().startActivityForResult(
                Intent.createChooser(
                    intent,
                    getString(R.string.select_video)
                ), 108
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Recording starts by loading the week's audio first; the camera opens only later, from
     * resultAudioWeek or the download task.
     */
    private fun recordVideo() {
        try {
            loadAudioOfWeek()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts action "weekaudio" with the user id. A progress dialog is shown here and stopped in
     * resultAudioWeek, so any path that skips that callback leaves the dialog open.
     */
    private fun loadAudioOfWeek() {
        try {
            val param = ArrayList<NameValuePair>()
            param.add(BasicNameValuePair("action", "weekaudio"))
            // Both !! operators throw when no user or id is stored; the catch below then prints
            // it, and no request is sent.
            param.add(BasicNameValuePair("user_id", currentUser!!.user_id!!.toString()))
            UtilsBotw.showProgressDialog(mContext as Activity)
            AllAysncTask(
                mContext,
                34,
                audioWeekResponse,
                "https://audio-service.example/sr_audio.php",
                param,
                "POST"
            ).execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Downloads the audio at download_file_path into the app's audio output file while a
     * non-cancelable dialog shows progress. On success it stores the URL, full name and title in
     * prefs and opens the camera.
     */
    inner class DownloadAysncTask(
        private val download_file_path: String,
        private val full_name: String,
        private val title: String
    ) :
        AsyncTask<String?, Long?, Boolean?>() {
        private lateinit var url: URL
        private lateinit var urlConnection: HttpURLConnection
        /**
         * Built when the task is constructed, so the fragment must be attached at that moment.
         */
        private var dialog = Dialog(requireContext())
        private val tvDownloading: TextView
        private val tvPercenatege: TextView
        /**
         * Filled from contentLength, which is -1 when the server sends no length; onPostExecute
         * and onProgressUpdate both branch on that.
         */
        private var totalSize: Long = 0
        private  var downloadedSize:Long = 0

        init {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_loading_progress)
            dialog.setCancelable(false)
            tvDownloading = dialog.findViewById(R.id.tvDownloading)
            tvPercenatege = dialog.findViewById(R.id.tvPercentage)
        }
        override fun onPreExecute() {
            try {
                super.onPreExecute()
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @SuppressLint("DefaultLocale", "UseValueOf")
        override fun doInBackground(vararg p0: String?): Boolean {
            try {
                // Clears the stored URL before writing. If the download fails partway,
                // downloadPlayAudio then sees a mismatch and downloads again instead of trusting a
                // partial file.
                prefManager.putString(PrefsManager.KEY_DOWNLOADED_AUDIO_URL, "")
                url = URL(download_file_path)
                urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.requestMethod = "GET"
                urlConnection.doOutput = true
                //connect
                urlConnection.connect()
                urlConnection = url.openConnection() as HttpURLConnection
                //connect
                urlConnection.connect()
                // Save to the app's audio output file

                val file = File(UtilsBotw.getAudioOutputMediaFilePath(requireContext())!!)
                // FileOutputStream truncates an existing file, so each download fully replaces the
                // previous audio.
                if (!file.exists()) {
                    file.createNewFile()
                }
                var count: Int
                FileOutputStream(file).use { outputStream ->
                    urlConnection.inputStream.use { inputStream ->
                        totalSize = urlConnection.contentLength.toLong()
                        val buffer = ByteArray(1024)

                        // Copies in 1 KB chunks until read returns -1. Each chunk adds to
                        // downloadedSize and publishes the running total. For example, a 2500-byte
                        // body gives chunks of 1024, 1024 and 452.
                        while (inputStream.read(buffer).also { count = it } > 0) {
                            outputStream.write(buffer, 0, count)
                            downloadedSize += count.toLong()
                            publishProgress(downloadedSize)
                        }
                    }
                }

                return true

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The isInitialized check covers failures that happen before the connection is
                // assigned, such as a malformed URL.
                if (::urlConnection.isInitialized) urlConnection.disconnect()
            }
            // Reached only after an exception, so onPostExecute treats it as a failed download.
            return false
        }

        override fun onProgressUpdate(vararg params: Long?) {
            super.onProgressUpdate(*params)
            requireActivity().runOnUiThread {
                // With a known length the text is a whole percentage, for example 512 of 2048
                // bytes gives 25%. With length -1 it shows the size so far through
                // fileSizeWithSize.
                val progressText = if (totalSize > 0) (downloadedSize * 100 / totalSize).toInt().toString() + "%" else fileSizeWithSize(downloadedSize)
                tvDownloading.text = requireContext().getString(R.string.common_Downloading)
                tvPercenatege.text = progressText
            }

        }

        override fun onPostExecute(result: Boolean?) {
            try {
                super.onPostExecute(result)
                dialog.dismiss()
                // Counts as complete when the byte count matches contentLength, or when the length
                // was unknown (-1). For example, 2048 read of 2048 succeeds, while 1500 of 2048
                // clears the three keys and does not open the camera.
                if (result!! && (totalSize < 0 || totalSize == downloadedSize)) {
                    prefManager.putString(
                        PrefsManager.KEY_DOWNLOADED_AUDIO_URL,
                        download_file_path
                    )
                    prefManager.putString(PrefsManager.KEY_AUDIO_FULLNAME, full_name)
                    prefManager.putString(PrefsManager.KEY_AUDIO_TITLE, title)
                    launchCamera()
                } else {
                    prefManager.putString(PrefsManager.KEY_DOWNLOADED_AUDIO_URL, "")
                    prefManager.putString(PrefsManager.KEY_AUDIO_FULLNAME, "")
                    prefManager.putString(PrefsManager.KEY_AUDIO_TITLE, "")
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Downloads only when the stored URL differs from audioData's URL or the local file is
     * missing; otherwise it reuses the file. With flagAudioPlay false, the cached case opens the
     * camera directly, matching what the download task does on success.
     */
    private fun downloadPlayAudio(flagAudioPlay: Boolean) {
        try {
            if (audioData != null) {
                val downloadedAudioFilePath = prefManager.getString(PrefsManager.KEY_DOWNLOADED_AUDIO_URL,"")
                val downloadedFile = UtilsBotw.getAudioOutputMediaFilePath(requireContext())
                val downloadAudioFile = File(downloadedFile!!)
                if (downloadedAudioFilePath != audioData!!.getDownload_url() || !downloadAudioFile.exists()) {
                    val download_url = audioData!!.getDownload_url()
                    val full_name = audioData!!.getFull_name()
                    val title = audioData!!.getTitle()
                    DownloadAysncTask(download_url, full_name, title).execute()
                } else {
                    if(!flagAudioPlay) {
                        launchCamera()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Opens CameraActivity only on a device with a camera and only when the "VIDEO_PATH" pref is
     * empty. A non-empty value shows the video-in-progress toast instead.
     */
    private fun launchCamera() {
        try {
            if (Camera.getNumberOfCameras() > 0) {
                val videoFilePath = prefManager.getString("VIDEO_PATH", "")
                if (videoFilePath!!.equals("", true)) {
                    val intent = Intent(activity, CameraActivity::class.java)
                    // Started through the host activity, so request 104 is delivered to the
                    // activity's onActivityResult first.
                    requireActivity().startActivityForResult(
                        intent,
                        104
                    )
                } else {
                    Toast.makeText(
                        mContext, (getString(R.string.video_in_progress)),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                UtilsBotw.handleValidation(
                    mContext, requireContext().getString(R.string.alertCameraNotSupported)
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Every view is looked up from the activity's toolbar. A missing id throws on its first
     * visibility call, the catch ends the method, and later views keep their previous state.
     */
    private fun setUpToolBar() {
        try {
            //Initialize Toolbar
            val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolBarNewApp)
            toolbar.visibility = View.VISIBLE
            //Initialize Items
            val back = toolbar.findViewById<TextView>(R.id.toolBarTitle)
            val title = toolbar.findViewById<TextView>(R.id.toolBarSubTitle)
            val back2 = toolbar.findViewById<ImageView>(R.id.back)
            val logo = toolbar.findViewById<ImageView>(R.id.logo)
            val search_next = toolbar.findViewById<ImageView>(R.id.ivMore)
            val iv_next = toolbar.findViewById<ImageView>(R.id.ivSearch)
            val toolbar_textview = toolbar.findViewById<TextView>(R.id.toolbar_textview)
            val btnRight = toolbar.findViewById<ImageView>(R.id.btnRight)
            val btnLeft = toolbar.findViewById<ImageView>(R.id.btnLeft)
            val btnCenter = toolbar.findViewById<ImageView>(R.id.btnCenter)
            val nextRight = toolbar.findViewById<ImageView>(R.id.nextRight)
            val linReused = toolbar.findViewById<LinearLayout>(R.id.linReused)

            //Show the side buttons and search, hide the rest
            btnRight.visibility = View.VISIBLE
            btnCenter.visibility = View.GONE
            nextRight.visibility = View.GONE
            back.visibility = View.INVISIBLE
            back2.visibility = View.INVISIBLE
            logo.visibility = View.INVISIBLE
            title.visibility = View.INVISIBLE
            search_next.visibility = View.INVISIBLE
            iv_next.visibility = View.VISIBLE
            toolbar_textview.visibility = View.INVISIBLE
            btnLeft.visibility = View.VISIBLE
            linReused.visibility = View.INVISIBLE
            // Wires the toolbar search icon to the shared listener, which navigates to
            // fragmentSearchfeed.
            iv_next.setOnClickListener(mCommonClickListener)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks the child fragment manager for a fragment with the tag, so repeated taps cannot stack
     * a second record dialog.
     */
    private fun hasExistingPopup(tag: String): Boolean {
        val fm: FragmentManager = childFragmentManager

        return fm.findFragmentByTag(tag) != null
    }

    private fun showAudioRecordDialog(
        request_id: Int,
        extras: Bundle?,
        message: String?,
        recordButton: String?,
        stopButton: String?,
        closeButton: String?
    ) {
        if (!hasExistingPopup("audio_record")) {
            var audioRecordDialogFragment = DialogAudioRecord.newInstance(
                false,
                request_id,
                extras,
                message,
                recordButton,
                stopButton,
                closeButton
            )
            // Not cancelable, so it closes only from its own buttons, which lets
            // onDismissDialogFrag restore the rows.
            audioRecordDialogFragment.setCancelable(false)
            audioRecordDialogFragment.show(
                childFragmentManager.beginTransaction(),
                "audio_record"
            )
        }
    }

    /**
     * Shows again the rows that OnShowDialogFrag hid when the dialog appeared.
     */
    override fun onDismissDialogFrag() {
        llAudio.visibility = View.VISIBLE
        llVideo.visibility = View.VISIBLE
    }

    override fun onStartClicked(request_id: Int, extras: Bundle) {
        Log.d(TAG, "StartAudio")

    }

    /**
     * Uses the fragment's startActivityForResult, so request 103 comes back to this fragment's
     * onActivityResult.
     */
    override fun onStopClicked(request_id: Int, extras: Bundle) {
        Log.d(TAG, "StopAudio")
        val selectAudioIntent = Intent(activity, UploadAudioActivity::class.java)
        startActivityForResult(selectAudioIntent, 103)
    }

    override fun OnShowDialogFrag() {
        Log.d(TAG, "OnCreatDialogFrag")
        llAudio.visibility = View.GONE
        llVideo.visibility = View.GONE
    }


    /**
     * Result code 103 with status "1" shows the returned msg in an alert. Otherwise, request 108
     * (gallery) and request 104 (camera) both pass an existing file path to UploadVideoActivity as
     * "VIDEO_PATH". Request 107 with result code 107 shows the returned "MESSAGE".
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (resultCode == 103) {
            val status = data!!.getStringExtra("status")
            if (status!!.equals("1", ignoreCase = true)) {
                val msg = data.getStringExtra("msg")
                val alert_app_title = resources.getString(R.string.alert_app_title)
                val alert_audio_bt = resources.getString(R.string.alert_audio_bt)
                UtilsBotw.showAlertDialog(mContext, msg, alert_app_title, alert_audio_bt)
            }
        } else if (requestCode == 108) {
            if (resultCode == Activity.RESULT_OK) {
                //the selected file from the media gallery is represented as a URI
                val selectedVideoUri = data!!.data
                // Resolves the content URI to a file path; a null result or a missing file
                // produces the same file-not-found toast.
                val videoFilePath = ImageFilePath.getPath(mContext, selectedVideoUri)
                if (videoFilePath != null) {
                    val videoFile = File(videoFilePath)
                    if (videoFile.exists()) {
                        val intent = Intent(mContext, UploadVideoActivity::class.java)
                        intent.putExtra("VIDEO_PATH", videoFilePath)
                        requireActivity().startActivityForResult(
                            intent,
                            107
                        )
                    } else {
                        Toast.makeText(
                            mContext,
                            (getString(R.string.alertFileNotFound)),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        mContext,
                        (getString(R.string.alertFileNotFound)),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera path does not read the returned intent; it expects the recording at
                // the app's fixed video output path.
                val videoFilePath = UtilsBotw.getVideoOutputMediaFilePath(requireContext())
                val videoFile = File(videoFilePath!!)
                if (videoFile.exists()) {
                    val intent = Intent(mContext, UploadVideoActivity::class.java)
                    intent.putExtra("VIDEO_PATH", videoFilePath)
                    requireActivity().startActivityForResult(
                        intent,
                        107
                    )
                } else {
                    Toast.makeText(
                        mContext,
                        (getString(R.string.alertFileNotFound)),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else if (requestCode == 107) {
            if (resultCode == 107) {
                val message = data!!.getStringExtra("MESSAGE")
                UtilsBotw.handleServerMessage(mContext, message)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Whole units, rounded down: 1536 gives "1 Kb", and 3000000 gives "2 Mb" because 3000000 /
     * 1048576 is about 2.86.
     */
    private fun fileSizeWithSize(length: Long): String {
        var length = length
        val s: String
        if (length < 1024) {
            s = "$length bytes"
        } else {
            if (length >= 1024 && length < 1024 * 1024) {
                s = "" + (length / 1024.0f).toLong() + " Kb"
            } else {
                if (length >= 1024 * 1024) {
                    s = "" + (length / 1048576.0f).toLong() + " Mb"
                } else {
                    s = ""
                }
            }
        }
        return s
    }

    /**
     * result must not be null, since the !! runs before the try. The progress dialog from
     * loadAudioOfWeek is stopped first, so an empty reply only closes it. Status 1 leads to the
     * download or the camera; any other status shows the server's message.
     */
    override fun resultAudioWeek(result: String?) {
        Log.d(TAG, result!!)
        try {
            UtilsBotw.stopProgressDialog()
            if (!result.equals("", true)) {
                val jsonObject = JSONObject(result)
                val status = jsonObject.getInt("status")
                val message = jsonObject.getString("message")
                if (status == 1) {
                    var mJsonObject: JSONObject? = null
                    // "audio" may be a single object or an array. From an array only the first
                    // element is used, and an empty array leaves mJsonObject null.
                    val audio = jsonObject.getJSONObject("data").get(
                        "audio"
                    )
                    if (audio is JSONObject) {
                        mJsonObject = (audio as JSONObject)
                    } else if (audio is JSONArray) {
                        if ((audio as JSONArray).length() > 0) {
                            mJsonObject = ((audio as JSONArray).getJSONObject(0))
                        }
                    }
                    if (mJsonObject != null) {
                        // getString throws when a key is missing; the outer catch then prints it,
                        // and neither the download nor the camera starts.
                        val trackId = mJsonObject.getString("track_id")
                        val audioId = mJsonObject.getString("audio_id")
                        val isLike = mJsonObject.getString("is_like")
                        val full_name = mJsonObject.getString("full_name")
                        val download_file_path = mJsonObject.getString("download_url")
                        val title = mJsonObject.getString("title")
                        audioData = AudioData()
                        audioData!!.setTrack_id(trackId)
                        audioData!!.setAudio_id(audioId)
                        audioData!!.setIs_like(isLike)
                        audioData!!.setFull_name(full_name)
                        audioData!!.setDownload_url(download_file_path)
                        audioData!!.setTitle(title)
                        // false lets an already-downloaded matching file go straight to the
                        // camera.
                        downloadPlayAudio(false)
                    } else {
                        // When no audio is offered, the local file and the three prefs are cleared
                        // so no stale track carries over, and the camera opens without audio.
                        val downloadedFile = UtilsBotw.getAudioOutputMediaFilePath(requireContext())
                        val downloadAudioFile = File(downloadedFile!!)
                        if (downloadAudioFile.exists()) {
                            downloadAudioFile.delete()
                        }
                        prefManager.putString(PrefsManager.KEY_DOWNLOADED_AUDIO_URL, "")
                        prefManager.putString(PrefsManager.KEY_AUDIO_FULLNAME, "")
                        prefManager.putString(PrefsManager.KEY_AUDIO_TITLE, "")
                        launchCamera()
                    }
                } else {
                    UtilsBotw.handleServerMessage(mContext, message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

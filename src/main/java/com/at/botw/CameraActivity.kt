/*
 * Runs a recording screen that shows a camera preview, records a video with MediaRecorder while a
 * downloaded beat can play through MediaPlayer, and finishes with RESULT_OK once recording stops.
 * onResume opens a camera (front-facing preferred), sets its display orientation, attaches a
 * CameraPreview and prepares the beat player. The record button then runs prepareVideoRecorder and
 * starts the beat, and stopRecording tears down the recorder, player and camera before finishing.
 * The flags flagRecording, flagBeatPlaying and flagPractice are shared by the click handler, the
 * playback and recorder listeners and the lifecycle callbacks, which use them to choose between
 * stopping, pausing and restarting. A video picked from the gallery is returned instead, but only
 * if its duration fits within VIDEO_DURATION.
 */
package com.at.botw

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.hardware.Camera
import android.hardware.Camera.CameraInfo
import android.media.AudioManager
import android.media.CamcorderProfile
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.at.botw.camera.CameraPreview
import com.at.botw.camera.SimpleOrientationListener
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.UtilsBotw
import com.deepakkumardk.videopickerlib.EasyVideoPicker
import com.deepakkumardk.videopickerlib.model.SelectionMode
import com.deepakkumardk.videopickerlib.model.VideoPickerItem
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.Triple

class CameraActivity : Activity() {
    /**
     * Opened in onResume through cameraInstance and set to null by releaseCamera;
     * prepareVideoRecorder, setCameraDisplayOrientation and relaseMediaRecorder dereference it
     * with !!, so they expect it to be open.
     */
    private var mCamera: Camera? = null
    private var mPreview: CameraPreview? = null
    private val TAG = CameraActivity::class.java.name
    /**
     * Index of the camera that cameraInstance opened; CamcorderProfile and CameraInfo lookups use
     * it too, so the profile and the orientation math match the open device.
     */
    private var defaultCamera = 0
    private lateinit var ivBack: ImageView
    private lateinit var ivGallery: ImageView
    private lateinit var btnRecord: ImageView
    private lateinit var preview: FrameLayout
    private var mediaRecorder: MediaRecorder? = null
    /**
     * True only after mediaRecorder.start() has succeeded, and cleared first thing in
     * relaseMediaRecorder; back press, pause, stop and playback completion check it to decide
     * whether stopRecording must run.
     */
    private var flagRecording = false
    private var flagBeatPlaying = false
    /**
     * Set by playAudio; the completion listener uses it to tell a finished practice run (reset the
     * UI) from a beat ending during recording (stop recording).
     */
    private var flagPractice = false
    /**
     * Limit in milliseconds, so 90000 is 90 seconds; passed to setMaxDuration and also used as the
     * upper bound for videos picked from the gallery.
     */
    private val VIDEO_DURATION = 90000
    /**
     * Rotation hint in degrees for the recorded file, written by the orientation listener;
     * prepareVideoRecorder may mirror it in place for a front camera.
     */
    internal var cameraOrientation = 0
    private lateinit var imgBeatPlay: ImageView
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var tvTitleWeb: TextView
    private lateinit var btnContestRules: TextView
    private lateinit var lblBeatTitle: TextView
    /**
     * Assigned after the listeners are set, but the contest-rules lambda reads it only when
     * clicked, so it is set by then.
     */
    private var mContext: Activity? = null
    private var numbersOfCamera = 0
    private var mOrientationListener: SimpleOrientationListener? = null
    private var progressDialog: Dialog? = null
    private lateinit var tvPercenatege: TextView
    private lateinit var tvDownloading: TextView
    private lateinit var botwApp: BOTWApp

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // Keeps the screen on while this activity is visible, so a recording is not cut short
            // by the display timing out.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            setContentView(R.layout.activity_camera)
            ivBack = findViewById(R.id.ivBack)
            ivGallery = findViewById(R.id.ivGallery)
            imgBeatPlay = findViewById(R.id.imgBeatPlay)
            btnRecord = findViewById(R.id.button_record)
            preview = findViewById(R.id.camera_preview)
            tvTitleWeb = findViewById(R.id.tvTitle3)
            btnContestRules = findViewById(R.id.btnContestRules)
            lblBeatTitle = findViewById(R.id.lblBeatTitle)
            ivBack.setOnClickListener(mCommonClickListener)
            ivGallery.setOnClickListener(mCommonClickListener)
            btnRecord.setOnClickListener(mCommonClickListener)
            imgBeatPlay.setOnClickListener(mCommonClickListener)
            tvTitleWeb.setOnClickListener(mCommonClickListener)
            btnContestRules.setOnClickListener { v: View? ->
                val mIntent = Intent(mContext, TermsConditionsActivity::class.java)
                mIntent.putExtra("type", R.string.key_contest_rules)
                startActivity(mIntent)
            }
            mContext = this
            botwApp = application as BOTWApp
            botwApp.firebaseAnalytics!!.logEvent("recording_screen", null)
            numbersOfCamera = Camera.getNumberOfCameras()

            //Check whether a beat is available
            val mPrefManager = PrefsManager(mContext!!)
            val _BeatName = mPrefManager.getString(PrefsManager.KEY_AUDIO_FULLNAME, "")
            val downloadedAudioUrl = mPrefManager.getString(PrefsManager.KEY_DOWNLOADED_AUDIO_URL, "")
            val title = mPrefManager.getString(PrefsManager.KEY_AUDIO_TITLE, "")
            // A beat counts as available only when the stored full name has non-whitespace
            // characters; a null, empty or "   " name all mean no beat.
            val beatAvailable = !(_BeatName == null || _BeatName.trim()
                    .isEmpty())

            //if beat is available
            if (beatAvailable) {
                // The title and the stored name are joined around the localized "by" string, in
                // the form "<title> <by> <name>".
                val beatTitle = "$title ${mContext?.getString(R.string.by)} $_BeatName"
                //set beat title
                lblBeatTitle.text = beatTitle
                //if beat file not available the disable play option
                imgBeatPlay.isEnabled = downloadedAudioUrl == null || !downloadedAudioUrl.isBlank()
                imgBeatPlay.alpha = 1f
            } else {
                //If beat is not available then show alert message
                var beatTitle = title
                // Only a non-null, blank title is replaced by the no-audio message; a null title
                // is shown as is.
                if (beatTitle != null && beatTitle.isBlank()) beatTitle = getString(R.string.recordingNoAudioFound)
                lblBeatTitle.text = beatTitle
                //if beat file not available the disable play option
                imgBeatPlay.isEnabled = downloadedAudioUrl == null || !downloadedAudioUrl.isBlank()
                imgBeatPlay.alpha = 0.5f
            }
            // Maps the four codes from SimpleOrientationListener to 90, 180, 270 and 0 degrees;
            // any other code leaves the last value in place.
            mOrientationListener = object : SimpleOrientationListener(this) {
                override fun onSimpleOrientationChanged(orientation: Int) {
                    when (orientation) {
                        0 -> cameraOrientation = 90
                        1 -> cameraOrientation = 180
                        2 -> cameraOrientation = 270
                        3 -> cameraOrientation = 0
                    }
                }
            }
            mOrientationListener!!.enable()
            botwApp.fbLogPageView(mContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * While recording, back only stops recording; stopRecording then finishes through
     * processVideo, so the screen still closes.
     */
    override fun onBackPressed() {
        try {
            if (flagRecording) {
                stopRecording()
            } else {
                super@CameraActivity.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * One handler for all five views, told apart by view id in separate if checks.
     */
    private val mCommonClickListener: MultiClickBouncerListener = object : MultiClickBouncerListener(
        700L) {
        override fun onMultibouncedClick(v: View) {
            if (v.id == R.id.button_record) {
                // The practice button is disabled and dimmed before recording starts, so practice
                // playback cannot be toggled while recording; the beat starts only if the recorder
                // started and the beat file exists.
                if (!flagRecording) {
                    imgBeatPlay.isEnabled = false
                    imgBeatPlay.alpha = 0.5f
                    if (prepareVideoRecorder()) {
                        //Play Audio
                        if (File(UtilsBotw.getAudioOutputMediaFilePath(mContext)).exists()) {
                            // Uses the player prepared in onResume: a paused practice run resumes
                            // from its position, while a playing one is restarted from the
                            // beginning by playAudioForRecording.
                            playAudio(false) //False for start recording
                        }
                    }
                    // Stops orientation updates so cameraOrientation stays fixed for the rest of
                    // this recording.
                    mOrientationListener!!.disable()
                } else {
                    stopRecording()
                }
            }
            if (v.id == R.id.ivBack) {
                finish()
            }
            if (v.id == R.id.ivGallery) {
                val video = VideoPickerItem()
                video.showIcon = true
                video.debugMode = false
                video.timeLimit = TimeUnit.MINUTES.toMillis(9000)
                // 100 * 1024 * 1024 = 104857600 bytes, computed as an Int, which it fits, and then
                // widened to Long.
                video.sizeLimit = (100 * 1024 * 1024).toLong() // 100 MB
                video.selectionMode = SelectionMode.Single
                video.gridDecoration = Triple(2, 20, true)
                video.showDuration = true
                // Request code 2000 must match the check in onActivityResult.
                EasyVideoPicker().startPickerForResult(mContext, video, 2000)
            }
            if (v.id == R.id.imgBeatPlay) {
                playAudio(true) //true for practice mode
            }
            if (v.id == R.id.tvTitle3) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://contest-site.example/"))
                startActivity(intent)
            }
        }
    }

    private fun prepareAudio() {
        try {
            // Creates a player only when the beat file exists; otherwise mediaPlayer keeps its
            // current value, which is null after onResume or playAudioForRecording, and playAudio
            // then does nothing.
            val _file = File(UtilsBotw.getAudioOutputMediaFilePath(mContext))
            if (_file.exists()) {
                mediaPlayer = MediaPlayer()
                mediaPlayer!!.setDataSource(_file.path)
                mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mediaPlayer!!.setVolume(0.5f, 0.5f)
                // prepare() is synchronous, so start() can be called on the player right after
                // this returns.
                mediaPlayer!!.prepare()
                // When practice playback ends, the flags and button reset; when the beat ends
                // during recording, the recording stops, so its length follows the beat up to
                // VIDEO_DURATION.
                mediaPlayer!!.setOnCompletionListener(MediaPlayer.OnCompletionListener {
                    try {
                        if (flagPractice) {
                            flagPractice = false
                            flagBeatPlaying = false
                            changeButtonState()
                        } else if (flagRecording) {
                            stopRecording()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Toggle logic: a playing beat is paused in practice mode or restarted from the start in
     * recording mode; a beat that is not playing is started, resuming from any paused position.
     */
    private fun playAudio(flagForPractice: Boolean) {
        try {
            flagPractice = flagForPractice
            // In recording mode the practice button stays dimmed and disabled until stopRecording
            // turns it back on.
            if (!flagPractice) {
                imgBeatPlay.isEnabled = false
                imgBeatPlay.alpha = 0.5f
            }
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    if (flagPractice) {
                        mediaPlayer!!.pause()
                        flagBeatPlaying = false
                        changeButtonState()
                    } else if (flagRecording) {
                        mediaPlayer!!.stop()
                        flagBeatPlaying = false
                        flagPractice = false
                        changeButtonState()
                        // Example: practice is at 30 s when record is tapped, so the player is
                        // playing, flagPractice is false and flagRecording is true; it is stopped
                        // and replaced by a new player starting at 0.
                        playAudioForRecording()
                    }
                } else {
                    mediaPlayer!!.start()
                    if (flagPractice) {
                        flagBeatPlaying = true
                        changeButtonState()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playAudioForRecording() {
        try {
            if (mediaPlayer != null) {
                // Discards the old player and builds a new one through prepareAudio, so playback
                // starts at the beginning. If the file is gone, mediaPlayer stays null, the !!
                // below throws into the catch, and recording goes on without a beat.
                mediaPlayer!!.reset()
                mediaPlayer!!.release()
                mediaPlayer = null
            }
            prepareAudio()
            mediaPlayer!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stop recording video
     */
    private fun stopRecording() {
        try {
            // The recorder is stopped first so the file is complete before scanFile adds it to the
            // media store; relaseMediaRecorder also gives the camera back to this process, as
            // releaseCamera needs.
            relaseMediaRecorder(false)
            //Make file for gallery view after record video.
            MediaScannerConnection.scanFile(mContext, arrayOf(UtilsBotw.getVideoOutputMediaFilePath(mContext)), null, null)
            releaseCamera()
            // Hiding the record button keeps a second recording from starting before the activity
            // finishes.
            btnRecord.visibility = View.INVISIBLE
            imgBeatPlay.isEnabled = true
            imgBeatPlay.alpha = 1f
            val videofilePath = UtilsBotw.getVideoOutputMediaFilePath(mContext)
            processVideo(videofilePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Prepare the processing dialog and finish with the recorded video result
     *
     * @param videoPath recorded video path
     */
    private fun processVideo(videoPath: String) {
        try {
            val mProgressDialogStart = Dialog(mContext!!)
            progressDialog = mProgressDialogStart
            mProgressDialogStart.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog!!.setContentView(R.layout.dialog_loading_progress)
            progressDialog!!.setCancelable(false)
            tvDownloading = progressDialog!!.findViewById(R.id.tvDownloading)
            tvPercenatege = progressDialog!!.findViewById(R.id.tvPercentage)
            tvDownloading.visibility = View.INVISIBLE
            tvPercenatege.text = mContext!!.getString(R.string.processingVideo)
            // The result Intent carries no extras, unlike chooseVideo, which adds VIDEO_PATH.
            setResult(RESULT_OK, Intent())
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set camera display orientation according to the display rotation
     */
    private fun setCameraDisplayOrientation(cameraId: Int) {
        // Converts the display rotation constant to degrees so it can be combined with the sensor
        // orientation.
        val rotation = windowManager.defaultDisplay.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        var result = 0
        val info = CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees)
            // Front camera example: sensor 270 and rotation 0 give 270, then (360 - 270 + 360) %
            // 360 = 90.
            result = (360 - result + 360) % 360 // compensate the mirror
        } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {  // back-facing
            // Back camera example: sensor 90 and rotation 90 give (90 - 90 + 360) % 360 = 0;
            // sensor 90 and rotation 0 give 90.
            result = (info.orientation - degrees + 360) % 360
        }
        // If cameraInstance returned null this throws, and onResume's catch skips the preview
        // setup.
        mCamera!!.setDisplayOrientation(result)
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume()")
        try {
            // Create an instance of Camera
            mCamera = cameraInstance

            // Set camera display orientation
            setCameraDisplayOrientation(defaultCamera)

            // Create our preview view and set it as the content of our activity.
            if (mPreview != null) preview.removeView(mPreview)
            mPreview = CameraPreview(mContext, mCamera)
            preview.addView(mPreview)
            // Any player from an earlier session is dropped and the beat flag is cleared before
            // changeButtonState and prepareAudio build fresh state.
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
                mediaPlayer = null
                flagBeatPlaying = false
            }
            changeButtonState()
            prepareAudio()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        Log.d(TAG, "onPause()")
        // if we are using MediaRecorder, release it first
        if (flagRecording) stopRecording() else releaseCamera() // release the camera immediately on pause event
        super.onPause()
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        // After onPause has run, flagRecording is normally already false, so this only acts if a
        // recording is somehow still running.
        if (flagRecording) stopRecording()
        super.onStop()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        // Passing true makes relaseMediaRecorder also set RESULT_OK and call finish; releaseCamera
        // then acts only if the camera is still open.
        relaseMediaRecorder(true)
        releaseCamera()
        super.onDestroy()
    }

    /**
     * A safe way to get an instance of the Camera object. Prefers the front-facing
     * camera, otherwise opens the last checked camera.
     */
    private val cameraInstance: Camera?
        private get() {
            // Scans cameras in index order and opens the first front-facing one. defaultCamera is
            // updated on every pass, so with no front camera it ends at the last index,
            // numbersOfCamera - 1. Example: back at 0 and front at 1 opens camera 1.
            var c: Camera? = null
            val caminfo = CameraInfo()
            try {
                if (numbersOfCamera > 0) {
                    for (i in 0 until numbersOfCamera) {
                        Camera.getCameraInfo(i, caminfo)
                        defaultCamera = i
                        if (caminfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
                            val mCamera = Camera.open(defaultCamera)
                            return mCamera
                        }
                    }
                }
                // Reached only when no front camera was found; any exception from opening,
                // including the front camera above, is logged and null is returned without trying
                // other cameras.
                c = Camera.open(defaultCamera)
            } catch (e: Exception) {
                Log.e(TAG, "Error open camera")
            }
            return c // returns null if camera is unavailable
        }

    /**
     * Release the camera immediately on pause event
     */
    private fun releaseCamera() {
        // The null guard makes repeated calls from stopRecording, onPause and onDestroy do nothing
        // once the camera is gone; the preview is stopped before the release.
        if (mCamera != null) {
            mCamera!!.stopPreview()
            mCamera!!.release()
            mCamera = null
        }
    }

    /**
     * Initialize MediaRecorder
     */
    private fun prepareVideoRecorder(): Boolean {
        try {
            // MediaRecorder needs this order: unlock and setCamera, then the sources, then the
            // profile, output file and preview surface, then prepare before start. setProfile
            // supplies the format, encoders and bit rates.
            mediaRecorder = MediaRecorder()

            // Step 1: Unlock and set camera to MediaRecorder
            mCamera!!.unlock()
            mediaRecorder!!.setCamera(mCamera)

            // Step 2: Set sources
            mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.DEFAULT)
            mediaRecorder!!.setVideoSource(MediaRecorder.VideoSource.CAMERA)

            // Step 3: Set a CamcorderProfile
            mediaRecorder!!.setProfile(CamcorderProfile.get(defaultCamera, CamcorderProfile.QUALITY_HIGH))

            // Step 4: Set output file
            mediaRecorder!!.setOutputFile(UtilsBotw.getVideoOutputMediaFilePath(mContext))

            // Step 5: Set the preview output
            mediaRecorder!!.setPreviewDisplay(mPreview!!.holder.surface)

            // Step 5: set a value for maximum allowed duration
            mediaRecorder!!.setMaxDuration(VIDEO_DURATION)
            val info = CameraInfo()
            Camera.getCameraInfo(defaultCamera, info)
            // The front camera's hint is mirrored in place: 90 becomes 270, 270 becomes 90, and 0
            // and 180 stay the same.
            if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
                if (cameraOrientation != 0) cameraOrientation = 360 - cameraOrientation
            }
            mediaRecorder!!.setOrientationHint(cameraOrientation)

            // Step 6: Prepare configured MediaRecorder
            mediaRecorder!!.prepare()

            //Run recorder
            mediaRecorder!!.start()
            // flagRecording is set only after start() succeeds, so a failed start leaves the
            // activity in the not-recording state.
            flagRecording = true
            changeButtonState()
            // Reaching VIDEO_DURATION stops the recording the same way a tap on the record button
            // does.
            mediaRecorder!!.setOnInfoListener { mediaRecorder, what, extra ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    if (flagRecording) stopRecording()
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            relaseMediaRecorder(false)
        } catch (e: Exception) {
            Log.d(TAG, "Error prepareVideoRecorder()")
            e.printStackTrace()
            relaseMediaRecorder(false)
            return false
        }
        return true
    }

    /**
     * Release MediaRecorder
     */
    private fun relaseMediaRecorder(flagFinish: Boolean) {
        try {
            // The flag is cleared first so that changeButtonState below shows the idle state and
            // later listener callbacks do not call stopRecording again.
            flagRecording = false
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.reset()
                mediaPlayer!!.release()
                mediaPlayer = null
            }
            if (mediaRecorder != null) { // clear recorder configuration
                try {
                    // stop() throws RuntimeException if nothing was recorded. The catch lets
                    // reset, release and the camera lock below still run.
                    mediaRecorder!!.stop()
                } catch (ignored: RuntimeException) {
                    //ignored
                }
                // reset and release run even when stop() failed, so the recorder is always
                // discarded before the camera is locked.
                mediaRecorder!!.reset()
                mediaRecorder!!.release()
                mediaRecorder = null
                // Lock camera for later use i.e taking it back from MediaRecorder.
                // MediaRecorder doesn't need it anymore and we will release it if the activity pauses.
                mCamera!!.lock()
            }
            btnRecord.isEnabled = true
            changeButtonState()
            mOrientationListener!!.disable()
            // Only onDestroy passes true; stopRecording finishes through processVideo instead.
            if (flagFinish) {
                setResult(RESULT_OK, Intent())
                finish()
            }
        } catch (e: Exception) {
            Log.d(TAG, "Error relaseMediaRecorder()")
            e.printStackTrace()
        }
    }

    /**
     * Change button state
     */
    private fun changeButtonState() {
        try {
            // The selected states mirror flagRecording and flagBeatPlaying and are refreshed after
            // every change to either flag.
            if (flagRecording) {
                btnRecord.isSelected = true
            } else {
                btnRecord.isSelected = false
            }
            if (flagBeatPlaying) {
                imgBeatPlay.isSelected = true
            } else {
                imgBeatPlay.isSelected = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for request code 2000 from the video picker are handled; any
        // other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 2000) {
            try {
                var selectedVideoPath = ""
                val selectedVideos = EasyVideoPicker.getSelectedVideos(data)
                if (selectedVideos != null) {
                    // Only the first selected video is used; if there is no selection or no path,
                    // an empty string is passed on.
                    val videoModel = selectedVideos.firstOrNull()
                    if (videoModel != null) {
                        val videoPath = videoModel.videoPath
                        if (videoPath != null) {
                            selectedVideoPath = videoPath
                        }
                    }
                }
                data!!.data
                Log.d(TAG, selectedVideoPath ?: "")
                chooseVideo(selectedVideoPath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun chooseVideo(selectedVideoPath: String?) {
        // validate Video Duration 90 sec
        if (selectedVideoPath != null) {
            val retriever = MediaMetadataRetriever()
            // The retriever is released in finally even if setDataSource throws; the exception
            // then goes to the catch in onActivityResult.
            val durationText = try {
                retriever.setDataSource(selectedVideoPath)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } finally {
                retriever.release()
            }
            // Missing duration metadata counts as 0 ms, which passes the check below.
            val duration = if (durationText == null) 0L else durationText.toLong()
            // Rounds the duration down to whole seconds: 90999 ms becomes 90 s, giving 90000,
            // which is accepted, while 91000 ms gives 91000, which is rejected.
            val videoTime = Math.floor(duration / 1000.0f * 1.0).toLong()
            if (videoTime * 1000 <= VIDEO_DURATION) {
                val returnIntent = Intent()
                returnIntent.putExtra("VIDEO_PATH", selectedVideoPath)
                setResult(RESULT_OK, returnIntent)
                finish()
            } else {
                // On rejection a validation message is shown and the activity stays open for
                // another pick or a recording.
                UtilsBotw.handleValidation(mContext, mContext!!.getString(R.string.alertVideoDurationExceed))
            }
        }
    }
}

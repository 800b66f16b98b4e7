/*
 * Lets the user edit a video's title, description, tags and private flag, or delete the video.
 * onCreate reads a Beat from the launching intent, and init fills the form from it. Submitting
 * validates the form and sends an edit request through EditVideoUseCase; delete asks for
 * confirmation and then runs DeleteVideoUseCase. Each use case finishes the screen on success or
 * shows a toast with the server's error message. The EditVideoResponse and DeleteVideoResponse
 * callbacks parse a JSON reply with a status field and return result code 1 (edited, with the
 * updated Beat) or 2 (deleted) to the caller.
 */
package com.at.botw

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.appcompat.widget.Toolbar
import com.at.botw.interfaces.DeleteVideoResponse
import com.at.botw.interfaces.EditVideoResponse
import com.at.botw.models.Beat
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.NetUtils
import com.at.botw.remote.entities.User
import com.at.botw.remote.entities.VideoEditReq
import com.at.botw.usecases.DeleteVideoUseCase
import com.at.botw.usecases.EditVideoUseCase
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.executeAndThen
import com.bumptech.glide.Glide
import org.apache.commons.text.StringEscapeUtils
import org.json.JSONObject

class EditRapActivity : BaseActivity(), EditVideoResponse, DeleteVideoResponse {
    private val TAG = EditRapActivity::class.java.canonicalName
    /**
     * Set to the activity itself in onCreate and then unwrapped with !! elsewhere, so it is never
     * null after onCreate.
     */
    private var mContext: Context? = null
    private var botwApp: BOTWApp? = null
    private var currentUser: User? = null
    private var etTitle: EditText? = null
    private var etDescription: EditText? = null
    private var etTags: EditText? = null
    /**
     * Checked means the video is private, matching the "1" value of Beat.is_private.
     */
    private var chkMakeVideoPublicPrivate: ToggleButton? = null

    private var imgVideoPreview: ImageView? = null
    private var imgVideoPlay: ImageView? = null
    private var beat: Beat? = null

    private val editVideoUseCase = EditVideoUseCase()
    private val deleteVideoUseCase = DeleteVideoUseCase()
    /**
     * Both response fields point at this activity, since it implements both callback interfaces.
     */
    private var editVideoResponse: EditVideoResponse? = null
    private var deleteVideoResponse: DeleteVideoResponse? = null
    private var tvDeleteVideos: TextView? = null

    /**
     * setContentView must run before init, because init looks up the views. beat must be read
     * before init, because init copies its values into the fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_rap)
        mContext = this@EditRapActivity
        editVideoResponse = this
        deleteVideoResponse = this
        botwApp = application as BOTWApp
        // The !! calls throw if the application's prefs or firebaseAnalytics are null at this
        // point.
        currentUser = botwApp!!.prefs!!.user
        botwApp!!.firebaseAnalytics!!.logEvent("edit_meta_data_screen", null)

        val intent = intent
        // The safe cast leaves beat null when the extra is missing or of another type. The fields
        // then stay blank and the video id sent later is null.
        beat = intent?.getParcelableExtra<Beat>("VIDEO_OBJECT") as? Beat
        init()
        botwApp!!.fbLogPageView(mContext)
    }

    private fun init() {
        setUpToolBar()
        etTitle = findViewById<View>(R.id.etTitle) as EditText
        etDescription = findViewById<View>(R.id.etDescription) as EditText
        etTags = findViewById<View>(R.id.etTags) as EditText
        chkMakeVideoPublicPrivate = findViewById<View>(R.id.chkMakeVideoPublicPrivate) as ToggleButton
        tvDeleteVideos = findViewById<View>(R.id.tvDeleteVideos) as TextView
        imgVideoPreview = findViewById<View>(R.id.imgVideoPreview) as ImageView
        imgVideoPlay = findViewById<View>(R.id.imgVideoPlay) as ImageView
        imgVideoPlay!!.setOnClickListener(mCommonClickListener)
        tvDeleteVideos!!.setOnClickListener(mCommonClickListener)
        // Title and description are sent escaped with escapeJava in doEditRap, so they are
        // unescaped here for display. For example, a stored backslash-n shows as a real line
        // break. Tags are sent unescaped and so are shown as stored.
        etTitle?.setText(StringEscapeUtils.unescapeJava(beat?.title))
        etDescription?.setText(StringEscapeUtils.unescapeJava(beat?.description))
        etTags?.setText(beat?.tags)
        // "1" marks a private video, "0" a public one
        if (beat?.is_private.equals("1")) {
            chkMakeVideoPublicPrivate!!.isChecked = true
        } else if (beat?.is_private.equals("0")) {
            chkMakeVideoPublicPrivate!!.isChecked = false
        } else if (beat?.equals("0") == true) {
            chkMakeVideoPublicPrivate!!.isChecked = false
        }
        // A null image_path counts as length 0, so Glide is only called when there is a non-empty
        // path.
        if ((beat?.image_path?.length ?: 0) > 0) {
            imgVideoPreview?.let {
                Glide.with(mContext!!).load(beat?.image_path ?: "").into(it)
            }
        }
    }

    private fun setUpToolBar() {
        // A missing toolbar view or a failed cast is caught and only printed. In that case the
        // back, submit and home buttons are left without listeners.
        try {
            val toolbar = findViewById<View>(R.id.theme_toolbar) as Toolbar
            toolbar.visibility = View.VISIBLE
            val imgToolbarBack = toolbar.findViewById<View>(R.id.imgToolbarBack) as ImageView
            val tvSubmit = toolbar.findViewById<View>(R.id.tvSubmit) as TextView
            val imgHome = toolbar.findViewById<View>(R.id.imgHome) as ImageView
            imgToolbarBack.visibility = View.VISIBLE
            tvSubmit.visibility = View.VISIBLE
            imgToolbarBack.setOnClickListener(mCommonClickListener)
            tvSubmit.setOnClickListener(mCommonClickListener)
            imgHome.setOnClickListener(mCommonClickListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * One listener serves the toolbar buttons, the play icon and the delete text. Each branch
     * matches one distinct view id, so a click runs at most one action.
     */
    private val mCommonClickListener: MultiClickBouncerListener = object : MultiClickBouncerListener(700L) {
        override fun onMultibouncedClick(v: View) {
            if (v.id == R.id.tvSubmit) {
                doEditRap()
            }
            if (v.id == R.id.imgToolbarBack) {
                UtilsBotw.hideSoftKeyboard(mContext, v)
                finish()
            }
            if (v.id == R.id.imgVideoPlay) {
                playVideo(beat?.video_url)
            }
            if (v.id == R.id.imgHome) {
                val intent = Intent(mContext, HomeActivity::class.java)
                // CLEAR_TOP returns to an existing HomeActivity in the task and closes the
                // activities above it, this one included, instead of stacking a new home screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            if (v.id == R.id.tvDeleteVideos) {
                // Deleting only goes through this dialog, so the user must confirm before the
                // request is sent.
                handleConfirmationAlert(
                    mContext,
                    getString(R.string.video_deleteConfirmation)
                )
            }
        }
    }

    /**
     * Only the title is required; description and tags may be empty. The trim predicate strips
     * every character at or below space, including control characters. For example, " \t" trims to
     * "" and fails the check.
     */
    private fun isValidParamsForEditRap(): Boolean {
        Log.d(TAG, "isValidParamsForEditRap")
        val title = etTitle!!.text.toString().trim { it <= ' ' }
        val description = etDescription!!.text.toString().trim { it <= ' ' }
        val tags = etTags!!.text.toString().trim { it <= ' ' }
        if (title.isEmpty()) {
            UtilsBotw.handleValidation(this, resources.getString(R.string.alertEnterTitle))
            return false
        }
        return true
    }

    private fun handleConfirmationAlert(context: Context?, alertMessage: String) {
        try {
            val title = context!!.getString(R.string.app_name)
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setMessage(alertMessage)
            // The dialog can't be cancelled, so the user must tap No or Yes. Only Yes calls
            // doDeleteRap.
            builder.setCancelable(false)
            builder.setNeutralButton(
                context.getString(R.string.common_No),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                })
            builder.setPositiveButton(
                context.getString(R.string.common_Yes),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    doDeleteRap()
                })
            builder.create().show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Field values are read before validation, and nothing is sent if the title is empty.
     * Exceptions thrown while the request is being built are caught and printed.
     */
    private fun doEditRap() {
        try {
            val title = etTitle!!.text.toString().trim { it <= ' ' }
            val description = etDescription!!.text.toString().trim { it <= ' ' }
            val tags = etTags!!.text.toString().trim { it <= ' ' }
            val isPrivate = chkMakeVideoPublicPrivate!!.isChecked()
            Log.d("TAGS", tags)
            if (isValidParamsForEditRap()) {
                editVideoUseCase.executeAndThen(
                    VideoEditReq(
                        isPrivate,
                        StringEscapeUtils.escapeJava(title),
                        StringEscapeUtils.escapeJava(description),
                        beat?.video_id,
                        tags
                    ),
                    {
                        // On success the activity finishes without calling setResult. Only
                        // resultEditVideo returns the updated object to the caller.
                        finish()
                    },
                    {
                        // The toast shows the "message" entry of the parsed response's errors map,
                        // or no text when that entry or the map is absent.
                        Toast.makeText(
                            this@EditRapActivity,
                            NetUtils.getResponseBase(it)
                                .errors?.get("message") as String?, Toast.LENGTH_LONG
                        ).show()
                        println(it)
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun doDeleteRap() {
        // No validation happens here. The call passes beat's video_id, which is null when no Beat
        // was supplied.
        deleteVideoUseCase.executeAndThen(
            beat?.video_id,
            {
                finish()
            },
            {
                Toast.makeText(
                    this@EditRapActivity,
                    NetUtils.getResponseBase(it)
                        .errors?.get("message") as String?, Toast.LENGTH_LONG
                ).show()
                println(it)
            }
        )
    }

    override fun resultEditVideo(result: String) {
        Log.d("resultEditVideo", result)
        try {
            UtilsBotw.stopProgressDialog()
            // An empty reply only stops the progress dialog and leaves the screen open. Malformed
            // JSON, or a missing status or message key, throws and lands in the catch.
            if (!result.equals("", ignoreCase = true)) {
                val json = JSONObject(result)
                val status = json.getInt("status")
                val message = json.getString("message")
                if (status == 1) {
                    val title = etTitle!!.text.toString().trim { it <= ' ' }
                    val description = etDescription!!.text.toString().trim { it <= ' ' }
                    val tags = etTags!!.text.toString().trim { it <= ' ' }
                    // The toggle is turned back into the "1"/"0" string form. For example, a
                    // checked toggle stores "1" in is_private.
                    val isPrivate = chkMakeVideoPublicPrivate!!.isChecked()
                    var tempIsPrivate = "0"
                    if (isPrivate) {
                        tempIsPrivate = "1"
                    }
                    // beat gets the plain trimmed text, while the server received the escaped
                    // title and description.
                    beat?.title = title
                    beat?.description = description
                    beat?.tags = tags
                    beat?.is_private = tempIsPrivate
                    val intent = Intent()
                    intent.putExtra("VIDEO_ID", beat?.video_id)
                    intent.putExtra("VIDEO_OBJECT", beat as Parcelable?)
                    // Result code 1 tells the caller the video was edited. VIDEO_OBJECT carries
                    // the updated Beat.
                    setResult(1, intent)
                    finish()
                } else {
                    // Any status other than 1 shows the server's message and keeps the user on the
                    // form.
                    UtilsBotw.handleServerMessage(mContext, message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun resultDeleteVideo(result: String, videoId: String) {
        Log.d("resultDeleteVideo", result)
        try {
            UtilsBotw.stopProgressDialog()
            if (!result.equals("", ignoreCase = true)) {
                val json = JSONObject(result)
                val status = json.getInt("status")
                val message = json.getString("message")
                if (status == 1) {
                    val intent = Intent()
                    intent.putExtra("VIDEO_ID", beat?.video_id)
                    // Result code 2 tells the caller the video was deleted. Only VIDEO_ID, taken
                    // from beat, is returned.
                    setResult(2, intent)
                    finish()
                } else {
                    UtilsBotw.handleServerMessage(mContext, message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
     *handle server success message
     */
    fun handleSuccessMessage(successMessage: String?, resultCode: Int) {
        try {
            val title = mContext!!.getString(R.string.app_name)
            val builder = AlertDialog.Builder(
                mContext
            )
            builder.setTitle(title)
            builder.setMessage(successMessage)
            builder.setNeutralButton(
                getString(R.string.common_Ok),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // After OK, the caller gets VIDEO_ID with whatever resultCode was passed in.
                    // For example, 2 reports a deletion the same way resultDeleteVideo does.
                    val intent = Intent()
                    intent.putExtra("VIDEO_ID", beat?.video_id)
                    setResult(resultCode, intent)
                    finish()
                })
            builder.create().show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playVideo(vimeoVideoURL: String?) {
        try {
            // The URL, which may be null, is passed to BOTWVideoPLayer under the VIDEO_PATH key. A
            // failure to start the activity is caught and printed.
            val intent = Intent(mContext, BOTWVideoPLayer::class.java)
            intent.putExtra("VIDEO_PATH", vimeoVideoURL)
            mContext!!.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

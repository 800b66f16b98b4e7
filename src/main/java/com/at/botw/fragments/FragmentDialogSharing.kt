/*
 * Shows a dialog of share options for one beat or video passed in the arguments. onCreateView
 * reads the current user and the Beat and Videos arguments, then picks one of two option lists and
 * binds them to a ListView. Each tapped position runs one action: opening the followers screen to
 * send it as a message, copying a link, a Facebook link share, a Twitter dialog, or, in the longer
 * list, an Instagram share of a locally saved mp4. Every tap then dismisses the dialog. Video
 * fields are used before beat fields throughout. The gallery check and the Instagram share build
 * the same folder path from the video id.
 */
package com.at.botw.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.models.Beat
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.entities.User
import com.at.botw.remote.entities.Videos
import com.at.botw.utils.TwitterDialogFragment
import com.at.botw.utils.UtilsBotw
import com.facebook.CallbackManager
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import java.io.File

class FragmentDialogSharing : DialogFragment() {

    private var parentView: View? = null
    private var lstOptions: ListView? = null
    internal var optionArray: Array<String>? = null
    private var mContext: Context? = null
    private var currentUser: User? = null
    private var beat: Beat? = null
    private var video: Videos? = null
    private var flagForEdit = false
    private var callbackManager: CallbackManager? = null
    private var shareDialog: ShareDialog? = null
    private var userID: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Lifts all StrictMode thread checks, so main-thread disk work such as the gallery folder
        // scan below does not trigger StrictMode violations.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())

        mContext = activity
        val app = activity?.application as? BOTWApp
        val prefs = app?.prefs
        currentUser = prefs?.user
        callbackManager = CallbackManager.Factory.create()
        // The host must be a HomeActivity; any other activity makes this cast throw.
        shareDialog = ShareDialog(mContext as HomeActivity)

        // Either argument may be missing; the branches below read video first and fall back to
        // beat.
        beat = requireArguments().getParcelable("BEAT_OBJECT") as Beat?
        video = requireArguments().getSerializable("VIDEO_OBJECT") as? Videos
        flagForEdit = requireArguments().getBoolean("FLAG_EDIT", false)
        parentView = inflater.inflate(R.layout.dialog_sharing_option, container, false)
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        optionArray = null
        // The second option set is used only when editing and the saved mp4 is found; the position
        // 4 branch tells the two sets apart by their length.
        if (flagForEdit && checkVideoExistInGallery()
        ) optionArray = mContext!!.resources.getStringArray(R.array.sharingOptions2) else optionArray =
            mContext!!.resources.getStringArray(R.array.sharingOptions1)

        lstOptions = parentView!!.findViewById(R.id.listViewOptions) as ListView
        lstOptions!!.adapter = ArrayAdapter<String>(
            mContext!!,
            R.layout.list_item_options,
            optionArray!!
        )

        lstOptions!!.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> {
                    // With no stored user, the nullable toString yields the text "null" rather
                    // than null.
                    userID = currentUser?.user_id.toString()
                    val bundle:Bundle=Bundle()
                    bundle.putString("KEY","FOLLOWING")
                    bundle.putString("USER_ID",userID)
                    bundle.putParcelable("BEAT_OBJECT",beat)
                    // Both items are forwarded as they are, so one of them is usually null.
                    bundle.putSerializable("VIDEO_OBJECT",video)
                    bundle.putBoolean("isForMessage",true)
                    findNavController().navigate(R.id.fragmentFollowers,bundle)
                }
                1 -> {
                   val clipboard = mContext!!.getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
                    val videoId = video?.video_id ?: beat?.video_id
                    // The link is built from the id, e.g. video id 42 gives a link ending in
                    // /video/42.
                    val shareUrl = "https://beatoftheweek.com/video/$videoId"
                    var clip = ClipData.newPlainText("Url", shareUrl)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(activity, getString(R.string.link_copied), Toast.LENGTH_SHORT).show()
                }
                2 -> {
                    // When Facebook cannot show link content, the tap only dismisses the dialog.
                    if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                        try {
                            // Image URLs are switched from https to http; a null beat or image
                            // path throws here and the catch skips the share.
                            val imageUrl = (if (video != null) video!!.image_path else beat!!.image_path)!!.replace("https://", "http://")
                            val videoId = if (video != null) video?.video_id else beat!!.video_id
                            val contentUrl = "https://beatoftheweek.com/video/$videoId"
                            val contentTitle = video?.title ?: beat?.title
                            val contentDescription = video?.full_name ?: beat!!.full_name
                            val content = ShareLinkContent.Builder()
                                .setContentTitle(contentTitle)
                                .setImageUrl(Uri.parse(imageUrl))
                                .setContentUrl(Uri.parse(contentUrl))
                                .setContentDescription(contentDescription)
                                .build()

                            shareDialog!!.show(content)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                }
                3 -> {
                    // A Videos item supplies video_url, while a Beat supplies video_view_url.
                    val videoUrl = video?.video_url ?: beat?.video_view_url
                    val imageUrl = video?.image_path ?: beat?.image_path

                    val newFragment =
                        TwitterDialogFragment.newInstance(videoUrl, imageUrl)
                    // Shown on the activity's fragment manager, so it stays open after this dialog
                    // dismisses itself below.
                    val fm = (mContext as AppCompatActivity).supportFragmentManager
                    newFragment.show(fm, "TWITTER")
                }
                // A five-entry list means position 4 is the Instagram share; in the other list it
                // copies the link exactly as position 1 does.
                4 -> if (optionArray!!.size == 5) {
                    if (checkVideoExistInGallery()) {
                        val videoId = video?.video_id ?: beat?.video_id
                        // Gives /BOTW/<id>.mp4 in the same folder that checkVideoExistInGallery
                        // scans, e.g. 42.mp4 for id 42.
                        val mediaPath = Environment.getExternalStoragePublicDirectory(Environment.MEDIA_MOUNTED)
                            .toString() + "/BOTW/" + videoId + ".mp4"
                        createInstagramIntent(mediaPath)
                    } else {
                        UtilsBotw.handleValidation(mContext!!, mContext!!.getString(R.string.sharing_VideoNotExist))
                    }
                } else {
                    val clipboard = mContext!!.getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
                    val videoId = video?.video_id ?: beat?.video_id
                    val shareUrl = "https://beatoftheweek.com/video/$videoId"
                    var clip = ClipData.newPlainText("Url", shareUrl)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(activity, getString(R.string.link_copied), Toast.LENGTH_SHORT).show()

                }
            }
            // Runs after every branch, including those that navigated or opened another dialog.
            dismiss()
        }

        return parentView
    }

    private fun checkVideoExistInGallery(): Boolean {
        // The folder is the public directory returned for the MEDIA_MOUNTED constant, plus BOTW.
        val f = File(Environment.getExternalStoragePublicDirectory(Environment.MEDIA_MOUNTED).toString() + "/BOTW/")
        if (f.exists()) {
            val children = f.listFiles()
            if (children != null) {
                // Names are compared without their extension, so 42.mp4 becomes 42 and matches id
                // 42; the first match returns true.
                for (childF in children) {
                    val fileName = childF.name.substring(0, childF.name.lastIndexOf("."))
                    println(fileName)
                    // Saved videos are named after their id, so compare the id's text form
                    if (fileName == (video?.video_id ?: beat?.video_id)?.toString()) {
                        return true
                    }
                }
            }
        }
        // Reached when the folder is missing, cannot be listed, or holds no file named after the
        // id.
        return false
    }

    private fun createInstagramIntent(mediaPath: String) {
        try {
            // Create the new Intent using the 'Send' action.
            if (isAppInstalled("com.instagram.android")) {
                // ACTION_SEND is limited to the Instagram package, so no chooser appears and the
                // mp4 is passed as a file URI stream.
                val share = Intent(Intent.ACTION_SEND)
                share.setPackage("com.instagram.android")
                share.type = "video/*"
                val uri = Uri.fromFile(File(mediaPath))

                share.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(share)

            } else {
                // Without Instagram the user gets the app's validation alert instead.
                val message = mContext!!.getString(R.string.alertInstagramNotInstalled)
                UtilsBotw.handleValidation(mContext, message)
            }
        } catch (e: Exception) {
            // Any failure to start the share, such as no matching activity, is printed and
            // otherwise ignored.
            e.printStackTrace()
        }

    }

    private fun isAppInstalled(packageName: String): Boolean {
        val pm = mContext!!.packageManager
        return try {
            // The lookup result is discarded; only whether NameNotFoundException is thrown decides
            // the answer.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands results to the Facebook SDK's callback manager, which onCreateView must already
        // have created.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
    }
}

/*
 * Shows a confirm dialog for sharing a video link on Twitter and runs the share when it is
 * confirmed. tweet stores the link in TwitterConfig.sharedURI. It then either posts through
 * TwitterClass when a token is saved, or fetches a request token on a worker thread and opens the
 * sign-in page in VimeoWebViewActivity. The request token is left in TwitterConfig for the step
 * after sign-in.
 */
package com.at.botw.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.at.botw.R
import com.at.botw.VimeoWebViewActivity
import com.bumptech.glide.Glide
import twitter4j.TwitterException

/**
 * Asks to tweet a video's link (its picture shown). Signed in, it tweets at once; otherwise it
 * opens the Twitter sign-in page for result 100, after which HomeActivity tweets TwitterConfig.sharedURI.
 */
class TwitterDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val videoUrl = requireArguments().getString(ARG_VIDEO_URL)
        val imageUrl = requireArguments().getString(ARG_IMAGE_URL)
        val image = ImageView(requireContext())
        // Lets the ImageView take the picture's aspect ratio instead of a fixed box.
        image.adjustViewBounds = true
        Glide.with(this).load(imageUrl).into(image)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.share_with)
            .setMessage(videoUrl)
            .setView(image)
            .setPositiveButton(R.string.share) { _, _ -> tweet(videoUrl) }
            .setNegativeButton(R.string.common_Cancel, null)
            .create()
    }

    private fun tweet(videoUrl: String?) {
        // The activity is captured on the main thread because the worker thread below uses it
        // after the click has already closed the dialog.
        val activity = requireActivity()
        val twitterClass = TwitterClass(activity)
        // Stored before branching so the link is still available after sign-in returns.
        TwitterConfig.sharedURI = videoUrl
        if (twitterClass.isLoggedIn()) {
            twitterClass.postTweet(videoUrl)
            return
        }
        Thread {
            try {
                // This is a network call, hence the worker thread. The callback URL is where the
                // sign-in page sends the user afterwards.
                val requestToken = TwitterClass.twitter.getOAuthRequestToken(TwitterConfig.callbackURL)
                TwitterConfig.requestToken = requestToken
                // Starting an activity and showing a toast must happen on the main thread.
                activity.runOnUiThread {
                    val intent = Intent(activity, VimeoWebViewActivity::class.java)
                    intent.putExtra(VimeoWebViewActivity.EXTRA_URL, requestToken.authenticationURL)
                    activity.startActivityForResult(intent, 100)
                }
            } catch (e: TwitterException) {
                e.printStackTrace()
                activity.runOnUiThread {
                    Toast.makeText(activity, "Could not reach Twitter", Toast.LENGTH_LONG).show()
                }
            }
        }.start()
    }

    companion object {
        private const val ARG_VIDEO_URL = "VIDEO_URL"
        private const val ARG_IMAGE_URL = "IMAGE_URL"

        fun newInstance(videoUrl: String?, imageUrl: String?) = TwitterDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_VIDEO_URL, videoUrl)
                putString(ARG_IMAGE_URL, imageUrl)
            }
        }
    }
}

/*
 * Moves a PlayerView between its inline container and a full-screen dialog, and keeps the toggle
 * icon in step. initPlayerButtons sends both the full-screen button and a double click on the
 * player to switchFullScreen. switchFullScreen uses isExoPlayerFullscreen to choose between
 * opening and closing. A view can have only one parent, so each move detaches the player before
 * attaching it elsewhere. The cancel listener repeats the close steps when the dialog is cancelled
 * rather than toggled.
 */
package com.at.botw.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import com.at.botw.R
import com.at.botw.interfaces.OnDoubleClickListener
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class ExoPlayerUtils(
    val context: Context,
    val playerView: PlayerView,
    val videoFrameContainer: ViewGroup
) {
    var mediaDataSourceFactory: DataSource.Factory =
        DefaultDataSourceFactory(context, Util.getUserAgent(context, "mediaPlayerSample"))
    var fullScreenDialog: Dialog =
        Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    /**
     * True while the player sits inside fullScreenDialog. Every move must update it, or the next
     * toggle goes the wrong way.
     */
    var isExoPlayerFullscreen = false

    init {
        // Moves the player back into its container when the fullscreen dialog is cancelled
        fullScreenDialog.setOnCancelListener {
            (playerView?.parent as ViewGroup)?.removeView(playerView)
            (videoFrameContainer as RelativeLayout).addView(playerView)
            // Reset here so the next toggle opens the dialog again instead of trying to close it.
            isExoPlayerFullscreen = false
            playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
                ?.setImageResource(R.drawable.ic_media_fullscreen_stretch)
        }
    }

    /**
     * Must run after the player layout that provides these ids is in place. It hides the previous
     * button and routes both triggers to the same toggle.
     */
    fun initPlayerButtons() {
        val fullScreenFrame = playerView.findViewById<FrameLayout>(R.id.exo_fullscreen_button)
        val mFullScreenIcon = playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
        val playBtn = playerView.findViewById<ImageButton>(R.id.exo_play)
        val pauseBtn = playerView.findViewById<ImageButton>(R.id.exo_pause)
        playerView.findViewById<ImageButton>(R.id.exo_prev).visibility = View.GONE
        fullScreenFrame.setOnClickListener {
            switchFullScreen(mFullScreenIcon)
        }

        playerView.setOnClickListener(object : OnDoubleClickListener() {
            override fun onDoubleClick() {
                switchFullScreen(mFullScreenIcon)
            }
        })
    }

    fun switchFullScreen(mFullScreenIcon: ImageView) {
        if (!isExoPlayerFullscreen) {
            openFullscreenDialog()
            mFullScreenIcon.setImageResource(R.drawable.ic_media_fullscreen_shrink);
        } else {
            closeFullscreenDialog()
            mFullScreenIcon.setImageResource(R.drawable.ic_media_fullscreen_stretch);
        }
    }

    private fun openFullscreenDialog() {
        (playerView.parent as ViewGroup).removeView(playerView)
        // The same dialog instance is reused on every open, and the player is added with
        // wrap-content size.
        fullScreenDialog.addContentView(
            playerView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        isExoPlayerFullscreen = true
        fullScreenDialog.show()
    }

    private fun closeFullscreenDialog() {
        (playerView.parent as ViewGroup).removeView(playerView)
        (videoFrameContainer as RelativeLayout).addView(playerView)
        isExoPlayerFullscreen = false
        fullScreenDialog.dismiss()
    }
}

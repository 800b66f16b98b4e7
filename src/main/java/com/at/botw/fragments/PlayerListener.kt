/*
 * Player listener tied to one FeedAdapter.BeatViewHolder. When playback is ready it swaps the
 * loading spinner for the player view, and on a playback error it hides the spinner and shows a
 * short retry toast.
 */
package com.at.botw.fragments

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.at.botw.R
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

class PlayerListener(private val holder: FeedAdapter.BeatViewHolder) : Player.Listener {

    /**
     * Only STATE_READY acts; buffering, idle and ended states leave both views unchanged.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            Log.d("ExoPlayer", "ready")
            holder.itemView?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            holder.itemView?.findViewById<PlayerView>(R.id.playerView)?.visibility = View.VISIBLE
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        holder.itemView.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
        Toast.makeText(holder.context, holder.context?.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
    }
}

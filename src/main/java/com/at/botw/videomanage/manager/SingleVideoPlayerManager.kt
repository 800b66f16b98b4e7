/*
 * Keeps at most one VideoPlayerView playing. playNewVideo stops and forgets the previous player,
 * stores the new one, tells the listener about the new row, and then opens the url.
 * stopAnyPlayback can also be called alone.
 */
package com.at.botw.videomanage.manager

import com.at.botw.videomanage.meta.CurrentItemMetaData
import com.at.botw.videomanage.ui.VideoPlayerView

/** Lets one video play at a time: a new one stops the one before. */
class SingleVideoPlayerManager(private val playerItemChangeListener: PlayerItemChangeListener?) {

    fun interface PlayerItemChangeListener {
        fun onPlayerItemChanged(currentItemMetaData: CurrentItemMetaData)
    }

    private var currentPlayer: VideoPlayerView? = null

    fun playNewVideo(currentItemMetaData: CurrentItemMetaData, videoPlayerView: VideoPlayerView?, videoUrl: String?) {
        stopAnyPlayback()
        currentPlayer = videoPlayerView
        // The listener hears of the new row only after the old player has stopped, and before the
        // new video starts loading.
        playerItemChangeListener?.onPlayerItemChanged(currentItemMetaData)
        videoPlayerView?.open(videoUrl)
    }

    fun stopAnyPlayback() {
        currentPlayer?.stop()
        currentPlayer = null
    }
}

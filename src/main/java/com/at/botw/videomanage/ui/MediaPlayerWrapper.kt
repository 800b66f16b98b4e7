/*
 * Gives each playback its own MediaPlayer and passes its callbacks to the listener list, plus an
 * optional size listener. open calls setDataSource and prepareAsync, and then onPrepared sets the
 * prepared flag and starts playback. Until then the control calls do nothing and the getters
 * report 0. An error clears the flag again, and release ends the player and sends the stopped
 * event.
 */
package com.at.botw.videomanage.ui

import android.media.MediaPlayer
import android.view.Surface

/**
 * One playback of one url on an android.media.MediaPlayer. Made on the main thread, so the
 * player's events, passed on to the listeners, arrive there. Starts by itself once prepared.
 */
class MediaPlayerWrapper(private val listeners: List<MainThreadMediaPlayerListener>) : MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    interface MainThreadMediaPlayerListener {
        fun onVideoSizeChangedMainThread(width: Int, height: Int)
        fun onVideoPreparedMainThread()
        fun onVideoCompletionMainThread()
        fun onErrorMainThread(what: Int, extra: Int)
        fun onBufferingUpdateMainThread(percent: Int)
        fun onVideoStoppedMainThread()
        fun onInfoMainThread(what: Int)
    }

    private val mediaPlayer = MediaPlayer()
    /**
     * Guards start, pause, seek and the getters. It becomes true only in onPrepared and false
     * again on error or release.
     */
    private var prepared = false
    var videoSizeListener: MediaPlayer.OnVideoSizeChangedListener? = null

    init {
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnCompletionListener(this)
        mediaPlayer.setOnErrorListener(this)
        mediaPlayer.setOnBufferingUpdateListener(this)
        mediaPlayer.setOnInfoListener(this)
        mediaPlayer.setOnVideoSizeChangedListener(this)
    }

    fun open(url: String?) {
        try {
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            // A throw from setDataSource or prepareAsync goes to the listeners as
            // MEDIA_ERROR_UNKNOWN with extra 0, but unlike onError it leaves the flag untouched.
            each { it.onErrorMainThread(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0) }
        }
    }

    fun setSurface(surface: Surface?) = mediaPlayer.setSurface(surface)

    fun start() {
        if (prepared) mediaPlayer.start()
    }

    fun pause() {
        if (prepared) mediaPlayer.pause()
    }

    fun getDuration(): Int = if (prepared) mediaPlayer.duration else 0

    fun getCurrentPosition(): Int = if (prepared) mediaPlayer.currentPosition else 0

    fun seekToPosition(position: Int) {
        if (prepared) mediaPlayer.seekTo(position)
    }

    fun isPlaying(): Boolean = prepared && mediaPlayer.isPlaying

    /** Ends this playback for good and tells the listeners it stopped. */
    fun release() {
        // The flag drops before release, so later control calls no longer reach the released
        // player.
        prepared = false
        mediaPlayer.release()
        each { it.onVideoStoppedMainThread() }
    }

    /**
     * Iterates over a copy, so the loop does not break if the list changes during a callback, for
     * example when VideoPlayerView adds a listener to the list it shares.
     */
    private fun each(action: (MainThreadMediaPlayerListener) -> Unit) = listeners.toList().forEach(action)

    override fun onPrepared(mp: MediaPlayer) {
        prepared = true
        each { it.onVideoPreparedMainThread() }
        mp.start()
    }

    override fun onCompletion(mp: MediaPlayer) {
        each { it.onVideoCompletionMainThread() }
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        prepared = false
        each { it.onErrorMainThread(what, extra) }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true
    }

    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        each { it.onBufferingUpdateMainThread(percent) }
    }

    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        each { it.onInfoMainThread(what) }
        // Only what is passed on and extra is dropped. Returning false leaves the event marked as
        // not handled.
        return false
    }

    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        // The size listener runs before the list, so VideoPlayerView has stored the size and
        // refitted before its listeners hear of it.
        videoSizeListener?.onVideoSizeChanged(mp, width, height)
        each { it.onVideoSizeChangedMainThread(width, height) }
    }
}

/*
 * Plays one video through a MediaPlayer drawn on a SurfaceView and acts as the control listener of
 * a VideoControllerView. onCreate builds the controller, wires the player's listeners and starts
 * asynchronous preparation. The surface callbacks attach and detach the display, and onPrepared
 * starts playback at any saved position. The controller's calls do nothing, or return 0, until the
 * prepared flag is set, and onError clears that flag again.
 */
package com.at.botw

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import android.widget.Toast
import com.at.botw.databinding.BotwVideoPlayerBinding
import com.at.botw.utils.UtilsBotw
import com.at.botw.videomanage.controller.VideoControllerView

/**
 * Full-screen player for the local file or remote url in the extra VIDEO_PATH, with the media
 * controller over it. Full screen turns the screen to landscape; the position survives the turn.
 */
class BOTWVideoPLayer : BaseActivity(), SurfaceHolder.Callback, VideoControllerView.MediaPlayerControlListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private lateinit var binding: BotwVideoPlayerBinding
    private var mediaPlayer: MediaPlayer? = null
    private var controller: VideoControllerView? = null
    /**
     * Set in onPrepared and cleared in onError. It gates every MediaPlayer call the controller can
     * trigger, because the player may not be queried, started or moved before preparation ends.
     */
    private var prepared = false
    /**
     * True from the end of playback until start() is called again; the controller reads it through
     * isComplete.
     */
    private var complete = false
    private var bufferPercentage = 0
    /**
     * Milliseconds to seek to once the player is prepared. It is restored from the saved state and
     * is 0 on a fresh start.
     */
    private var startPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BotwVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        (application as BOTWApp).firebaseAnalytics?.logEvent(UtilsBotw.ANALYTIC_VIDEO_PLAYER_SCREEN, null)
        startPosition = savedInstanceState?.getInt(KEY_POSITION) ?: 0

        binding.videoSurface.holder.addCallback(this)
        controller = VideoControllerView.Builder(this, this)
            .withVideoView(binding.videoSurface)
            .canControlBrightness(true)
            .canControlVolume(true)
            .canSeekVideo(true)
            .exitIcon(R.drawable.video_top_back)
            .pauseIcon(R.drawable.ic_media_pause)
            .playIcon(R.drawable.ic_media_play)
            .shrinkIcon(R.drawable.ic_media_fullscreen_shrink)
            .stretchIcon(R.drawable.ic_media_fullscreen_stretch)
            .build(binding.videoSurfaceContainer)

        binding.loading.visibility = View.VISIBLE
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnPreparedListener(this)
        player.setOnVideoSizeChangedListener(this)
        player.setOnBufferingUpdateListener(this)
        player.setOnCompletionListener(this)
        player.setOnErrorListener(this)
        // Any failure while setting the source or starting preparation goes through onError. The
        // spinner then hides and the not-found alert shows.
        try {
            player.setDataSource(intent.getStringExtra("VIDEO_PATH"))
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mediaPlayer?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mediaPlayer?.setDisplay(null)
    }

    override fun onPrepared(mp: MediaPlayer) {
        prepared = true
        binding.loading.visibility = View.GONE
        // A saved position of 0 skips the seek. This happens after a turn made before preparation
        // finished, because getCurrentPosition reports 0 until then.
        if (startPosition > 0) mp.seekTo(startPosition)
        mp.start()
        controller?.show()
    }

    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        val container = binding.videoSurfaceContainer
        // Posted so the container's width and height are read after layout; before layout they can
        // still be 0.
        container.post { binding.videoSurface.adjustSize(container.width, container.height, width, height) }
    }

    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        bufferPercentage = percent
    }

    override fun onCompletion(mp: MediaPlayer) {
        complete = true
        controller?.show()
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        prepared = false
        binding.loading.visibility = View.GONE
        Toast.makeText(this, getString(R.string.alertVideoNotFound), Toast.LENGTH_LONG).show()
        // Returning true marks the error as handled, so MediaPlayer does not call onCompletion
        // afterwards.
        return true
    }

    override fun start() {
        if (prepared) {
            complete = false
            mediaPlayer?.start()
        }
    }

    override fun pause() {
        if (prepared) mediaPlayer?.pause()
    }

    override fun getDuration(): Int = if (prepared) mediaPlayer?.duration ?: 0 else 0

    override fun getCurrentPosition(): Int = if (prepared) mediaPlayer?.currentPosition ?: 0 else 0

    override fun seekTo(position: Int) {
        if (prepared) mediaPlayer?.seekTo(position)
    }

    override fun isPlaying(): Boolean = prepared && mediaPlayer?.isPlaying == true

    override fun getBufferPercentage(): Int = bufferPercentage

    override fun isComplete(): Boolean = complete

    /**
     * Full screen is read from the current orientation, so turning the device by hand also counts
     * as full screen.
     */
    override fun isFullScreen(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun toggleFullScreen() {
        // Requests the opposite orientation. For example, from portrait this asks for landscape,
        // and isFullScreen reports true once the configuration has changed.
        requestedOrientation = if (isFullScreen()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun exit() {
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores 0 while the player is not prepared, so a restarted screen then plays from the
        // beginning.
        outState.putInt(KEY_POSITION, getCurrentPosition())
    }

    override fun onPause() {
        super.onPause()
        // Pauses through the guarded control method, so leaving before preparation does nothing.
        // Playback stays paused until the controller calls start.
        pause()
    }

    override fun onDestroy() {
        controller?.hide()
        // Released before super and set to null, so a later surface callback reaches only a null
        // player.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    companion object {
        private const val KEY_POSITION = "POSITION"
    }
}

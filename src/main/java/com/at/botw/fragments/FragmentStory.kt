/*
 * Shows one video (a Beat) with its author's name and picture, plays it with ExoPlayer, and lets
 * the viewer message the author. playVideo drives playback: it stops any current stream, reports
 * the view with a hashed token, and asks VimeoExtractor for direct stream URLs. On success,
 * startPlaying loads the chosen URL into the player built in onViewCreated. A main-looper Runnable
 * ticks once a second from construction until onDestroy, and passes the beat to
 * PrefsManager.putVideoKey while the playing flag set by the player listener is true. A message is
 * posted as form fields through AllAysncTask, and resultSeneMessage parses the reply.
 */
package com.at.botw.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.interfaces.ChatResponse
import com.at.botw.models.Beat
import com.at.botw.remote.entities.User
import com.at.botw.remote.entities.ViewedVideoReq
import com.at.botw.usecases.GetSecViewTokenUseCase
import com.at.botw.usecases.VideoViewedEventUseCase
import com.at.botw.utils.AllAysncTask
import com.at.botw.utils.FileUtils
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.executeAndThen
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import cz.msebera.android.httpclient.NameValuePair
import cz.msebera.android.httpclient.message.BasicNameValuePair

import org.apache.commons.text.StringEscapeUtils
import org.json.JSONObject

import vimeoextractor.OnVimeoExtractionListener
import vimeoextractor.VimeoExtractor
import vimeoextractor.VimeoVideo

/**
 * Argument keys shared by newInstance and onAttach; both must use the same strings for the values
 * to be read back.
 */
val EXTRA_START_PLAYING = "EXTRA_START_PLAYING"
val EXTRA_VIDEO = "EXTRA_VIDEO"

/**
 * It implements ChatResponse itself: mChatResponse holds this instance, and resultSeneMessage is
 * its override.
 */
class FragmentStory : Fragment(), ChatResponse {

    private var beat: Beat? = null

    private var mChatResponse: ChatResponse? = null

    /**
     * Read from the app prefs in onCreate and dereferenced with !! both to spot the viewer's own
     * videos and as the sender id, so the prefs must hold a user.
     */
    private var currentUser: User? = null

    private val TAG = "FragmentStories"

    /**
     * Created in onViewCreated and released and nulled in onDestroyView; startPlaying does nothing
     * while it is null.
     */
    private var player: SimpleExoPlayer? = null

    private var mediaDataSourceFactory: DataSource.Factory? = null

    /**
     * The same instance as player once startPlaying has run. It stays null before the first
     * stream, so pauseVideo and the stop in playVideo do nothing until then.
     */
    var nowPlayingPlayer: SimpleExoPlayer? = null

    var nowPlayingPlayerView: PlayerView? = null

    /**
     * Mirrors ExoPlayer's onIsPlayingChanged and is read by the one-second tick.
     */
    var isPlayingExo: Boolean = false

    var prefManager: PrefsManager? = null

    private var isStartPlaying: Boolean = false

    /**
     * Reschedules itself every 1000 ms on the main looper, so putVideoKey runs about once a second
     * while isPlayingExo is true. prefManager is null until onAttach, so earlier ticks do nothing.
     */
    private val updateTextTask = object : Runnable {
        override fun run() {

            if (isPlayingExo)
                prefManager?.putVideoKey(beat)

            mainHandler.postDelayed(this, 1000)
        }
    }
    var mainHandler = Handler(Looper.getMainLooper())

    /**
     * Starts the tick as soon as the object is constructed, before it is attached. Property
     * initializers run in declaration order, so mainHandler already exists here; onDestroy removes
     * the tick.
     */
    init {
        mainHandler.post(updateTextTask)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        prefManager = PrefsManager(requireContext())

        // Without arguments, beat stays null and isStartPlaying stays false.
        arguments?.apply {
            beat = getParcelable<Beat>(EXTRA_VIDEO)
            isStartPlaying = getBoolean(EXTRA_START_PLAYING)
        }
    }

    companion object {

        /**
         * Packs the video and the autoplay flag into the arguments bundle, which the fragment
         * manager keeps when it recreates the fragment.
         */
        fun newInstance(video: Beat?, isStartPlaying: Boolean): FragmentStory {
            return FragmentStory().apply {
                val args = Bundle()
                args.run {
                    putParcelable(EXTRA_VIDEO, video)
                    putBoolean(EXTRA_START_PLAYING, isStartPlaying)
                }
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mChatResponse = this

        // Casts the application to BOTWApp and dereferences prefs with !!, so this throws if prefs
        // is null.
        currentUser = (activity?.application as BOTWApp).prefs!!.user

        mediaDataSourceFactory = DefaultDataSourceFactory(
            requireContext(),
            Util.getUserAgent(requireContext(), "mediaPlayerSample")
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_stories, container, false)
    }

    /**
     * The last direct URL picked by createVideoStream; empty until the first extraction succeeds.
     */
    var videoStream: String? = ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializePlayer()

        view.findViewById<TextView>(R.id.tvName).text = StringEscapeUtils.unescapeJava(beat?.full_name)
        // A null user_image leaves the image view untouched, an empty one loads the placeholder
        // drawable, and any other value is loaded at 100 by 100 pixels.
        if (beat?.user_image != null) {
            if (beat?.user_image!!.isNotEmpty()) {
                Glide.with(requireContext())
                    .load(beat?.user_image)
                    .apply(RequestOptions().override(100, 100))
                    .placeholder(R.drawable.placeholder)
                    .into(view.findViewById<ImageView>(R.id.ivProfilePicture))
            } else {
                Glide.with(requireContext()).load(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder).into(view.findViewById<ImageView>(R.id.ivProfilePicture))
            }
        }

        view.findViewById<ImageView>(R.id.ivSendButton).setOnClickListener {

            if ((view.findViewById<EditText>(R.id.etMessageEdit).text.toString()).trim().isNotEmpty()) {
                val message =
                    StringEscapeUtils.escapeJava(view.findViewById<EditText>(R.id.etMessageEdit).text.toString())
                doSendMessage(message)
            }
        }

        view.findViewById<LinearLayout>(R.id.vgInfoHeader).setOnClickListener {

            // Pauses first so the video does not keep playing behind the profile screen.
            pauseVideo()

            beat?.apply {
                // The viewer's numeric id is compared as a string with the beat's user_id. The
                // viewer's own videos open the own-profile destination with FLAG_BACK and return
                // early.
                if (user_id == currentUser!!.user_id.toString()) {
                    val bundle = Bundle()
                    bundle.putBoolean("FLAG_BACK", true)

                    FragmentProfile().setArguments(bundle)
                    findNavController()
                        .navigate(R.id.fragmentProfile, bundle)
                    return@setOnClickListener
                }
            }

            // Any other author opens the other-user profile destination, keyed by USER_ID.
            val bundle = Bundle()
            bundle.putString("USER_ID", beat!!.user_id.toString());

            var fragmentProfileOtherUser = FragmentOtherUserProfile()
            fragmentProfileOtherUser.setArguments(bundle)

            findNavController()
                .navigate(R.id.fragmentProfileOtherUser, bundle)
        }

        // Clearing the flag stops a later onViewCreated on this same instance from autoplaying
        // again.
        if (isStartPlaying) {
            playVideo()
            isStartPlaying = false
        }
    }

    /**
     * this function convert the vimeo video files to the direct url link of the video file
     */
    private fun createVideoStream(videoUrl: String) {
        // Playback and view changes are posted through runOnUiThread; once the fragment is
        // detached, activity is null and the result is dropped.
        VimeoExtractor.getInstance().fetchVideoWithURL(videoUrl, null, object : OnVimeoExtractionListener {
                override fun onSuccess(video: VimeoVideo) {
                    // Prefers the 360p stream and falls back to 240p. If neither key exists,
                    // videoStream becomes null and startPlaying does nothing.
                    val hdStream: String? =
                        video.streams["360p"] ?: video.streams["240p"]
                    // Strips the 9-character suffix ?source=1, so .../v.mp4?source=1 becomes
                    // .../v.mp4; other URLs pass through unchanged.
                    videoStream = if (hdStream?.endsWith("?source=1") == true) {
                        hdStream.substring(0, hdStream.length - 9)
                    } else {
                        hdStream
                    }
                    activity?.runOnUiThread { startPlaying(videoStream) }

                    Log.d("test", "success $videoStream")
                }

                // On failure only the spinner is hidden and a retry toast shown; the player is
                // left as it was.
                override fun onFailure(throwable: Throwable) {
                    Log.d("test", "error $throwable")
                    activity?.let { act ->
                        act.runOnUiThread {
                            view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
                            Toast.makeText(act, act.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })

    }

    private fun initializePlayer() {
        this.player = SimpleExoPlayer.Builder(requireContext()).build()

        // STATE_READY swaps the loading spinner for the player view. Both lookups go through
        // getView(), so they are skipped once the view is gone.
        this.player?.addListener(object : Player.Listener{
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    Log.d("ExoPlayer", "ready")
                    getView()?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
                    getView()?.findViewById<PlayerView>(R.id.playerView)?.visibility = View.VISIBLE
                }
            }
            override fun onPlayerError(error: ExoPlaybackException) {
                getView()?.findViewById<ProgressBar>(R.id.pbLoading)!!.visibility = View.GONE
                Toast.makeText(context, context?.getString(R.string.error_try_again), Toast.LENGTH_SHORT)
                    .show()
            }
        })

        // A colour int of 0 is fully transparent, so no opaque shutter is drawn before the first
        // frame.
        getView()?.findViewById<PlayerView>(R.id.playerView)!!.setShutterBackgroundColor(0)
        getView()?.findViewById<PlayerView>(R.id.playerView)!!.player = player
        getView()?.findViewById<PlayerView>(R.id.playerView)!!.requestFocus()
        initPlayerButtons()
    }

    private fun startPlaying(hdStream: String?) {

        // Needs both a URL and a live player; if either is null, the call does nothing.
        if (hdStream != null && player != null) {
            val mediaSource = MediaItem.Builder().setUri(Uri.parse(hdStream))
                .setAdTagUri(Uri.parse(hdStream)).build()

            this.player!!.apply {
                setMediaItem(mediaSource)
                prepare()
                // playWhenReady makes playback start as soon as buffering reaches STATE_READY.
                playWhenReady = true
            }

            // Records the active player and view so that playVideo, pauseVideo and onDestroy can
            // stop or hide them later.
            nowPlayingPlayer = player
            nowPlayingPlayerView = getView()?.findViewById(R.id.playerView)
            nowPlayingPlayer?.addListener(object : Player.Listener {
                override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
                    super.onTimelineChanged(timeline, manifest, reason)
                    System.out.print("timeline: $timeline, manifest: Any?, reason: $reason")
                }

                // Feeds isPlayingExo, which gates the once-a-second putVideoKey call.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)

                    isPlayingExo = isPlaying
                }
            });
        }
    }

    private fun initPlayerButtons() {
        // Both controls are looked up inside the PlayerView's controller layout and hidden. The !!
        // needs the fragment view, which exists from onViewCreated on.
        val fullScreenButton =
            getView()?.findViewById<PlayerView>(R.id.playerView)!!.findViewById<FrameLayout>(R.id.exo_fullscreen_button)

        val prevButton =
            getView()?.findViewById<PlayerView>(R.id.playerView)!!.findViewById<ImageButton>(R.id.exo_prev)
        prevButton.visibility = View.GONE

        fullScreenButton.visibility = View.GONE
    }

    /**
     * Order: stop the current stream, report the view, show the spinner, then start extraction.
     * The spinner is hidden again by STATE_READY, a player error or an extraction failure.
     */
    fun playVideo() {
        if (nowPlayingPlayer != null){
            nowPlayingPlayerView?.visibility = View.GONE
            // stop(true) also clears the media item and resets the position, so the next
            // setMediaItem starts clean.
            nowPlayingPlayer?.stop(true)
        }

        // The view report runs alongside extraction without being awaited, and its failures are
        // ignored.
        GetSecViewTokenUseCase().executeAndThen(beat?.video_id, { secResp ->
            var md5Code = ""
            val md5: String = secResp?.data?.token ?: ""
            if (md5.isNotBlank()) {
                // each digit of the user id selects a character of the token; token and selection are hashed together
                val userId = (activity?.application as BOTWApp?)?.prefs?.user?.user_id ?: 0L
                // Example: user id 305 and token a1b2c3d4e5 pick indexes 3, 0 and 5, giving 2, a
                // and 3, so the hash input is a1b2c3d4e52a3. Digits run from 0 to 9, so covering
                // every digit needs a token of at least 10 characters. A missing user falls back
                // to 0 and picks only index 0.
                val list = userId.toString().chunked(1)
                val strs = md5.chunked(1)
                list.forEach {
                    md5Code += strs[it.toInt()]
                }
                md5Code = FileUtils.toMD5(md5 + md5Code)
            }
            // With a blank token, md5Code stays empty and is sent as it is; both callbacks ignore
            // the result.
            VideoViewedEventUseCase().executeAndThen(ViewedVideoReq(beat?.video_id, md5Code), {}, {})
        }, {})

        view?.findViewById<ProgressBar>(R.id.pbLoading)!!.setVisibility(View.VISIBLE)

        // Only the first entry's link is used; a null list, an empty list or a null link starts no
        // extraction.
        if (beat!!.vimeo_video_urls != null) {
            if (beat!!.vimeo_video_urls!!.isNotEmpty()) {
                if (beat!!.vimeo_video_urls!![0].link != null) {
                    var facebookUrl: String = beat!!.vimeo_video_urls!![0].link!!
                    // Cuts the link at the first dot at index 30 or later; for example, a dot at
                    // index 42 keeps characters 0 to 41. With no such dot, the whole link is used.
                    val issueIndex = facebookUrl.indexOf(".", 30)
                    if (issueIndex >= 0) facebookUrl = facebookUrl.substring(0, issueIndex)
                    createVideoStream(facebookUrl)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    /**
     * Only clears playWhenReady, so the loaded media and the position are kept.
     */
    fun pauseVideo(){
        if (nowPlayingPlayer != null){
            nowPlayingPlayer?.playWhenReady = false
        }
    }

    /**
     * The player belongs to the view, so it is released here and every reference is dropped; later
     * calls see null and do nothing.
     */
    override fun onDestroyView() {
        player?.release()
        player = null
        nowPlayingPlayer = null
        nowPlayingPlayerView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Stops the one-second tick; the second call also clears any other callbacks or messages
        // queued on this Handler.
        mainHandler.removeCallbacks(updateTextTask)
        mainHandler.removeCallbacksAndMessages(null)

        pauseVideo()

        if (nowPlayingPlayer != null){
            nowPlayingPlayerView?.visibility = View.GONE
            nowPlayingPlayer?.stop(true)
        }
        super.onDestroy()
    }

    /**
     * Sends the author as to_user_id and the current user as from_user_id, with the video id and
     * type video; 52 and this fragment are passed along as the ChatResponse. Exceptions while
     * building or starting the task are printed and swallowed.
     */
    private fun doSendMessage(message: String) {
        try {
            val params = java.util.ArrayList<NameValuePair>()
            params.add(BasicNameValuePair("action", "send "))

            params.add(BasicNameValuePair("message", message))
            params.add(BasicNameValuePair("type", "video"))
            params.add(BasicNameValuePair("to_user_id", beat?.user_id))
            params.add(BasicNameValuePair("from_user_id", currentUser!!.user_id.toString()))
            params.add(BasicNameValuePair("video_id", beat?.video_id))

            AllAysncTask(
                context,
                52,
                mChatResponse,
                "https://messages.example/sr_messages.php", params, "POST"
            ).execute()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Expects JSON with status and message. An empty string is ignored, status 1 confirms and
     * clears the input, any other status goes to handleServerMessage, and parse errors show the
     * retry toast.
     */
    override fun resultSeneMessage(result: String?) {
        Log.d(TAG, result!!)
        try {
            if (!result.equals("", ignoreCase = true)) {
                val `object` = JSONObject(result)
                val status = `object`.getInt("status")
                val message = `object`.getString("message")

                if (status == 1) {
                    Toast.makeText(context, "Message sent", Toast.LENGTH_SHORT).show()
                    view?.findViewById<EditText>(R.id.etMessageEdit)!!.setText("")
                } else {
                    UtilsBotw.handleServerMessage(context, message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            context?.let { Toast.makeText(it, it.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show() }
        }
    }
}

/*
 * Shows a scrolling list of videos in which null entries become loading rows and every other entry
 * becomes a card that can play its clip inline. Tapping a card's frame stops whatever is playing,
 * records a view event, sends the first Vimeo link to the extractor, and plays the stream it
 * returns on the UI thread. All card holders share the adapter's nowPlayingPlayer,
 * nowPlayingPlayerView and nowPlayingPosition fields, so starting one card stops the last one. Any
 * row leaving the window also stops it. Each bind rebuilds the holder's player, and this must
 * happen before startPlaying, which dereferences it.
 */
package com.at.botw.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.fragments.FragmentHighlightVideos
import com.at.botw.fragments.FragmentOtherUserProfile
import com.at.botw.fragments.FragmentProfile
import com.at.botw.interfaces.OnLoadMoreListener
import com.at.botw.remote.entities.User
import com.at.botw.remote.entities.Videos
import com.at.botw.remote.entities.ViewedVideoReq
import com.at.botw.remote.entities.Vimeo_video_urls
import com.at.botw.usecases.VideoViewedEventUseCase
import com.at.botw.utils.ExoPlayerUtils
import com.at.botw.utils.executeAndThen
import com.at.botw.widgets.CircularImageView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

import org.apache.commons.text.StringEscapeUtils

import vimeoextractor.OnVimeoExtractionListener
import vimeoextractor.VimeoExtractor
import vimeoextractor.VimeoVideo

/**
 * The list may hold null entries. Each null is shown as a progress row rather than a video, which
 * is how a loading footer is put into the list.
 */
class HighlightVideoAdapter(
    context: Context,
    private val videosList: MutableList<Videos?>,
    private val flagForEdit: Boolean,
    private val weekNo: Int,
    private val parentFragment: Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only setLoaded clears this flag in this class. Whatever sets it to true and uses
     * onLoadMoreListener lives outside this adapter.
     */
    var loading = false
    var onLoadMoreListener: OnLoadMoreListener? = null
    private val context: Context = context
    /**
     * Filled by the init block at the bottom from the application's stored prefs. It stays null
     * when the application context is not a BOTWApp, and the profile-header click dereferences it.
     */
    var currentUser: User? = null
    private val VIEW_ITEM = 1
    private val VIEW_PROG = 0
    /**
     * Shared by every BeatViewHolder: it is the player that startPlaying most recently gave a
     * stream to. pauseVideo stops it but does not clear it. Only initializePlayer clears it, when
     * it releases that same player.
     */
    var nowPlayingPlayer: SimpleExoPlayer? = null
    var nowPlayingPlayerView: PlayerView? = null
    /**
     * -1 means no row is playing. pauseVideo resets it to -1, and startPlaying sets it to the
     * holder's adapterPosition.
     */
    var nowPlayingPosition = -1

    /**
     * For example, the list [video, video, null] gives view types 1, 1, 0, so only the last row
     * inflates progress_item.
     */
    override fun getItemViewType(position: Int): Int {
        return if (videosList[position] != null) VIEW_ITEM else VIEW_PROG
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        if (viewType == VIEW_ITEM) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_winners_gallery, parent, false)
            vh = BeatViewHolder(v)
        } else {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.progress_item, parent, false)
            vh = ProgressViewHolder(v)
        }
        return vh
    }

    /**
     * The else branch casts to ProgressViewHolder. This relies on getItemViewType mapping every
     * null entry to VIEW_PROG, so that only those two holder types ever exist.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BeatViewHolder) {
            val weekBeat: Videos? = videosList[position]
            if (weekBeat != null) {
                holder.bind(weekBeat)
            }
        } else {
            (holder as ProgressViewHolder).progressBar.isIndeterminate = true
        }
    }

    override fun getItemCount(): Int {
        return videosList.size
    }

    fun setLoaded() {
        loading = false
    }



    /**
     * Each holder owns at most one player at a time and builds a fresh one on every bind. Its
     * ExoPlayerUtils is built once and tied to the same playerView and frame container.
     */
    inner class BeatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val videoFrameContainer: ViewGroup
        val imgVideoPreview: ImageView
        val imgVideoPlay: ImageView
        var videoStream: String? = ""
        var playerView: PlayerView
        var exoPlayerUtils: ExoPlayerUtils
        private var player: SimpleExoPlayer? = null

        init {
            videoFrameContainer = itemView.findViewById<RelativeLayout>(R.id.videoFrameContainer)
            imgVideoPreview = itemView.findViewById(R.id.imgVideoPreview)
            imgVideoPlay = itemView.findViewById(R.id.imgVideoPlay)
            playerView = itemView.findViewById(R.id.playerView)
            exoPlayerUtils = ExoPlayerUtils(context, playerView, videoFrameContainer)
        }

        /**
         * initializePlayer runs first, so a recycled holder never keeps the previous item's
         * player. The click listeners set below capture this video, and rebinding replaces them.
         */
        fun bind(video: Videos) {
            initializePlayer()

            val tvName: TextView = itemView.findViewById(R.id.tvName)
            val tvWeekTitle: TextView = itemView.findViewById(R.id.tvWeekTitle)
            tvName.text = StringEscapeUtils.unescapeJava(video.full_name)
            tvWeekTitle.text = context?.getString(R.string.feed_week_no) + " " + weekNo


            // An avatar URL that is null or empty both load the placeholder drawable. Only a
            // non-empty URL is fetched.
            if (video.user_image != null) {
                if (video.user_image!!.isNotEmpty()) {
                    Glide.with(context!!).load(video.user_image)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.findViewById<CircularImageView>(R.id.ivProfilePicture))
                } else {
                    Glide.with(context!!).load(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.findViewById<CircularImageView>(R.id.ivProfilePicture))
                }
            } else {
                Glide.with(context!!).load(R.drawable.placeholder).placeholder(R.drawable.placeholder)
                    .into(itemView.findViewById<CircularImageView>(R.id.ivProfilePicture))
            }

            // An empty preview path clears the image, so a recycled row does not keep showing the
            // previous item's preview.
            if (video.image_path!!.isNotEmpty()) {
                Glide.with(context!!).load(video.image_path)
                    .into(itemView.findViewById<ImageView>(R.id.imgVideoPreview))
            } else {
                itemView.findViewById<ImageView>(R.id.imgVideoPreview).setImageBitmap(null)
            }

            if (flagForEdit) {
                itemView.findViewById<Button>(R.id.ivMenu).visibility = View.VISIBLE
            } else {
                itemView.findViewById<Button>(R.id.ivMenu).visibility = View.GONE
            }
            // Stops playback before navigating. It opens the own-profile screen when the poster's
            // user_id equals the signed-in user's, and the other-user profile screen otherwise.
            itemView.findViewById<LinearLayout>(R.id.llInfoHeader).setOnClickListener {
                pauseVideo()
                //open profile of user
                if (video.user_id == currentUser!!.user_id) {
                    val args = Bundle()
                    args.putBoolean("FLAG_BACK", true)
                    val fragment = FragmentProfile()
                    fragment.arguments = args
                    parentFragment.findNavController().navigate(R.id.fragmentProfile, args)
                } else {
                    val bundle = Bundle()
                    bundle.putString("USER_ID", video.user_id!!.toString())
                    val fragment = FragmentOtherUserProfile()
                    fragment.arguments = bundle
                    parentFragment.findNavController()
                        .navigate(
                            R.id.fragmentProfileOtherUser,
                            bundle
                        )
                }
            }

            // Passes the whole Videos object as a Serializable under the key WEEK_BEAT to the
            // highlight-videos screen.
            itemView.findViewById<Button>(R.id.ivMenu).setOnClickListener {
                pauseVideo()
                //open menu options w fragment
                val bundle = Bundle()
                bundle.putSerializable("WEEK_BEAT", video)
                val fragment = FragmentHighlightVideos()
                fragment.arguments = bundle
                parentFragment.findNavController().navigate(R.id.fragmentHighlightVideos, bundle)
            }
        }

        /**
         * The extraction is asynchronous and its callbacks are not assumed to be on the main
         * thread. Both outcomes therefore post their UI work through runOnUiThread.
         */
        private fun createVideoStream(videoUrl: String) {

            var parsePath = videoUrl

            VimeoExtractor.getInstance()
                .fetchVideoWithURL(parsePath, null, object : OnVimeoExtractionListener {
                    override fun onSuccess(vimeoVideo: VimeoVideo) {
                        // Prefers the 360p stream and falls back to 240p. If neither key exists,
                        // videoStream stays null and no playback starts.
                        videoStream = vimeoVideo.streams["360p"]
                        if (videoStream == null) videoStream = vimeoVideo.streams["240p"]


                        // Strip the "?source=1" suffix from the stream URL
                        if (videoStream != null && videoStream!!.endsWith("?source=1")) {
                            // "?source=1" is nine characters long, so cutting length - 9 drops
                            // exactly that suffix: "abc?source=1" becomes "abc".
                            videoStream =
                                videoStream!!.substring(0, videoStream!!.length - 9)
                        }

                        if (videoStream != null) {
                            (context as Activity?)!!.runOnUiThread {
                                startPlaying(videoStream)
                            }
                            Log.d("test", "success $videoStream")
                        }
                    }

                    // On failure the loading spinner that playVideo showed is hidden, and a retry
                    // toast is shown.
                    override fun onFailure(throwable: Throwable) {
                        Log.d("test", "error $throwable")
                        (context as Activity?)!!.runOnUiThread {
                            itemView.findViewById<ProgressBar>(R.id.pbLoading).visibility =
                                View.GONE
                            Toast.makeText(
                                context,
                                context?.getString(R.string.error_try_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                )
        }

        private fun initializePlayer() {
            // If this holder's old player is the shared current one, the shared fields are cleared
            // before release. Otherwise the adapter-level pauseVideo would later call stop on a
            // released player.
            if (player != null && player === nowPlayingPlayer) {
                nowPlayingPlayer = null
                nowPlayingPlayerView = null
                nowPlayingPosition = -1
            }
            player?.release()
            player = SimpleExoPlayer.Builder(context!!).build()
            player?.addListener(object : Player.Listener {
                // Reaching STATE_READY is what hides the spinner and makes playerView visible
                // again after pauseVideo or playVideo hid it.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playbackState == Player.STATE_READY) {
                        Log.d("ExoPlayer", "ready")
                        // The player is able to immediately play from its current position. The player will be playing if getPlayWhenReady() is true, and paused otherwise.
                        itemView.findViewById<ProgressBar>(R.id.pbLoading).visibility =
                            View.GONE

                        playerView.visibility = View.VISIBLE
                    }
                }

                override fun onPlayerError(error: ExoPlaybackException) {

                    itemView.findViewById<ProgressBar>(R.id.pbLoading).visibility =
                        View.GONE
                    Toast.makeText(
                        context,
                        context?.getString(R.string.error_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })

            // A transparent shutter lets the preview image underneath show through until the first
            // frame renders.
            playerView.setShutterBackgroundColor(Color.TRANSPARENT)
            playerView.player = player
            playerView.requestFocus()


            videoFrameContainer.setOnClickListener {
                playVideo()
            }

            exoPlayerUtils.initPlayerButtons()
        }

        /**
         * Must run after initializePlayer, because player is asserted non-null. It registers this
         * holder as the current one, so the next playVideo or pauseVideo anywhere stops it.
         */
        fun startPlaying(videoStream: String?) {
            val mediaItem =
                MediaItem.Builder().setUri(Uri.parse(videoStream))
                    .setAdTagUri(Uri.parse(videoStream)).build()
            player!!.setMediaItem(mediaItem)
            player!!.prepare()

            player!!.playWhenReady = true
            nowPlayingPlayer = player
            nowPlayingPlayerView = playerView
            nowPlayingPosition = adapterPosition
        }

        /**
         * First stops the current player, which may be this holder's own, with reset and hides its
         * view. It then records the view event, ignoring both success and failure, and shows the
         * spinner before extraction starts.
         */
        fun playVideo() {
            if (nowPlayingPlayer != null) {
                if (nowPlayingPlayerView != null) {
                    nowPlayingPlayerView!!.visibility = View.GONE
                }
                nowPlayingPlayer!!.stop(true)
                nowPlayingPosition = -1
            }

            // video viewed event
            VideoViewedEventUseCase().executeAndThen(
                ViewedVideoReq(videosList[adapterPosition]?.video_id?.toString(), null),
                {
                    // nothing
                }
            ) {
                // video viewed event fail
                // nothing
            }
            itemView.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
            val vimeoVideoUrls: List<Vimeo_video_urls>? =
                videosList[adapterPosition]?.vimeo_video_urls


            // A null or empty URL list, or a first entry with a null link, starts no extraction.
            if (vimeoVideoUrls != null) {
                if (vimeoVideoUrls.isNotEmpty()) {
                    val videoUrl = vimeoVideoUrls[0].link

                    if (videoUrl != null) {
                        // The link is cut just before the first "." found at index 30 or later,
                        // and only that prefix goes to the extractor. With no such dot the whole
                        // link goes.
                        val dot = videoUrl.indexOf(".", 30)
                        // For example, if the first dot at or after index 30 is at index 35,
                        // substring(0, 35) keeps characters 0 to 34. Dots before index 30 are
                        // never considered.
                        val parsePath = if (dot >= 0) videoUrl.substring(0, dot) else videoUrl
                        createVideoStream(parsePath)
                    }
                }
            }
        }

        /**
         * Stops and resets the shared current player, whichever holder started it, not necessarily
         * this one. nowPlayingPlayer stays set, so a later call stops it again.
         */
        fun pauseVideo() {
            if (nowPlayingPlayer != null) {
                if (nowPlayingPlayerView != null) {
                    nowPlayingPlayerView!!.visibility = View.GONE
                }
                nowPlayingPlayer!!.stop(true)
                nowPlayingPosition = -1
            }
        }
    }

    /**
     * Stops the shared current player when any row detaches, even a row other than the one that is
     * playing.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        pauseVideo()
    }

    /**
     * Adapter-level version of the holder's pauseVideo, so code holding only the adapter can stop
     * playback.
     */
    fun pauseVideo() {
        if (nowPlayingPlayer != null) {
            if (nowPlayingPlayerView != null) {
                nowPlayingPlayerView!!.visibility = View.GONE
            }
            nowPlayingPlayer!!.stop(true)
            nowPlayingPosition = -1
        }
    }

    inner class FooterViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var extraView: View

        init {
            extraView = v.findViewById(R.id.extraView)
        }
    }

    /**
     * Its bar is set to indeterminate in onBindViewHolder each time a null entry is bound.
     */
    inner class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var progressBar: ProgressBar

        init {
            progressBar = v.findViewById(R.id.progressBar1)
        }
    }

    /**
     * This block runs after the property initializers declared above it, so the assignment here
     * replaces currentUser's initial null rather than being overwritten by it.
     */
    init {
        val app: BOTWApp? = context.applicationContext as? BOTWApp
        currentUser = app?.prefs?.user
    }
}

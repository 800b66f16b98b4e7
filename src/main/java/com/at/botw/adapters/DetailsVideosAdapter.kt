/*
 * Binds a list of video posts into rows that show the poster, endorsements, counts and a caption,
 * and that play a Vimeo link in place with ExoPlayer. Tapping a row's video frame stops whatever
 * is playing, reports the view, extracts a 360p or 240p stream from the link and starts it on that
 * row's own player. That player then becomes the adapter-wide nowPlayingPlayer and
 * nowPlayingPlayerView, and the video becomes nowPlayingBeat. This shared state is read by a
 * once-a-second task that records the playing video through PrefsManager, and by the row and
 * adapter pause and release methods. Other taps go to the item click listener or, for
 * endorsements, navigate to the likers screen.
 */
package com.at.botw.adapters

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.interfaces.OnDoubleClickListener
import com.at.botw.interfaces.OnVideoDetailsItemClickListener
import com.at.botw.interfaces.OnWatchVideoListener
import com.at.botw.remote.entities.Videos
import com.at.botw.remote.entities.ViewedVideoReq
import com.at.botw.usecases.VideoViewedEventUseCase
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.executeAndThen
import com.at.botw.utils.UtilsBotw
import com.at.botw.widgets.CircularImageView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import org.apache.commons.text.StringEscapeUtils

import vimeoextractor.OnVimeoExtractionListener
import vimeoextractor.VimeoExtractor
import vimeoextractor.VimeoVideo

/**
 * Rows are read from videos by position. currentUserId is compared with each video's user_id to
 * decide the report button and is passed to the likers screen. context is used only to build
 * PrefsManager. The init block reads parentFragment.viewLifecycleOwner, which throws unless the
 * fragment already has a view, so the adapter must be created after the fragment's view exists.
 */
class DetailsVideosAdapter(
    private val videos: List<Videos>,
    val onVideoDetailsItemClickListener: OnVideoDetailsItemClickListener?,
    private val currentUserId: Long,
    context: Context,
    private val parentFragment: Fragment,
) : RecyclerView.Adapter<DetailsVideosAdapter.ViewHolder>() {

    var loading = false
    /**
     * Runs every 1000 ms on the main thread while the parent fragment's view is resumed and reposts itself each time.
     * While ExoPlayer reports playing, it passes the current video to putVideoKey once per tick.
     */
    private val updateTextTask = object : Runnable {
        override fun run() {
            // isPlayingExo is written only by nowPlayingListener. It therefore reflects the player
            // that last started through startPlaying.
            if (isPlayingExo) {
                prefManager.putVideoKey(nowPlayingBeat)
            }
            // The task reposts itself even when nothing is playing. It keeps ticking until the
            // pause observer removes it.
            mainHandler.postDelayed(this, 1000)
        }
    }

    var isPlayingExo = false
    var onWatchVideoListener: OnWatchVideoListener? = null

    /**
     * These three fields are shared by all rows. startPlaying sets the player and view, and
     * playVideo sets the beat before extraction finishes.
     */
    var nowPlayingPlayer: SimpleExoPlayer? = null
    var nowPlayingPlayerView: PlayerView? = null
    var nowPlayingBeat: Videos? = null

    /**
     * Bound to the main looper, so updateTextTask and its reposts run on the UI thread.
     */
    var mainHandler: Handler = Handler(Looper.getMainLooper())
    var prefManager = PrefsManager(context)

    init {
        // Ticking starts at construction, before any lifecycle event arrives. The resume branch
        // removes the pending copy before posting, so a resume that follows this first post still
        // leaves only one tick queued.
        mainHandler.post(updateTextTask)
        parentFragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                mainHandler.removeCallbacks(updateTextTask)
                mainHandler.post(updateTextTask)
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                // Pausing the fragment's view stops recording until the next ON_RESUME posts the
                // task again.
                mainHandler.removeCallbacks(updateTextTask)
            }
        })
    }

    /**
     * Nothing about playback is set up here. Each holder builds its player during bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vh = ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_video_details, parent, false)
        )
        return vh
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every bind rebuilds the holder's player and reattaches all listeners for the video at
        // this position.
        holder.bind(videos[position])
    }

    /**
     * Each holder owns one ExoPlayer that is replaced on every bind. Its playerView moves between
     * videoFrameContainer and a fullscreen dialog. Clicks on the holder act on the adapter-wide
     * now-playing player, which may belong to another row.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Released and rebuilt in initializePlayer. startPlaying returns early while this is null.
         */
        private var player: SimpleExoPlayer? = null
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val endorsedText: TextView = itemView.findViewById(R.id.endorsedText)

        val adContainer: ViewGroup = itemView.findViewById(R.id.adContainer)

        private val videoFrameContainer: ViewGroup = itemView.findViewById(R.id.vgVideoContainer)
        val imgVideoPreview: ImageView = itemView.findViewById(R.id.ivVideoPreview)

        /**
         * Filled by the extraction callback. It stays null when neither stream quality is found.
         */
        var videoStream: String? = ""
        var playerView: PlayerView = itemView.findViewById(R.id.playerView)
        /**
         * Records which parent currently holds playerView. switchFullScreen chooses open or close
         * from it.
         */
        private var isExoPlayerFullscreen = false
        var context = itemView.context
        /**
         * Built once per holder. The cancel listener handles leaving fullscreen with the back key:
         * it moves playerView back and resets the flag and icon, because that route does not pass
         * through switchFullScreen.
         */
        var fullScreenDialog: Dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setOnCancelListener {
                //Remove player from the full screen Dialog layout
                (playerView.parent as ViewGroup).removeView(playerView)

                //Add player to viewHolder again (this function is navigating from full screen to viewHolder view)
                videoFrameContainer.addView(playerView)

                isExoPlayerFullscreen = false
                playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
                    .setImageResource(R.drawable.ic_media_fullscreen_stretch)
            }
        }
        private var mediaDataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, "mediaPlayerSample")
        )

        fun bind(video: Videos) {
            // unescapeJava turns escape sequences stored in full_name, such as unicode escapes,
            // into real characters.
            tvName.text = StringEscapeUtils.unescapeJava(video.full_name)
            // This releases the player this holder used for its previous video, so a recycled row
            // does not keep playing.
            initializePlayer()

            // Worked example: positions 0 and 4 show the first banner unit, positions 8, 12, 16
            // and so on show the second, and every other position hides adContainer.
            if (bindingAdapterPosition % 4 == 0 && bindingAdapterPosition < 8) {
                //Fame Hall 1
                println("show banner after 4 video")
                UtilsBotw.showBannerAD(context, adContainer,
                    context.getString(R.string.Android_Banner_Weekly_Hall_Fame_1)
                )
            } else if (bindingAdapterPosition % 4 == 0) {
                print("show banner after 8 video")
                UtilsBotw.showBannerAD(context, adContainer,
                    context.getString(R.string.Android_Banner_Weekly_Hall_Fame_2))
            } else adContainer.visibility = View.GONE

            // The current video is stopped first. The likers destination then receives both IDs as
            // strings.
            endorsedText.setOnClickListener {
                pauseVideo()
                // fragmentVideoLikers
                val bundle = Bundle()
                bundle.putString("USER_ID", currentUserId.toString())
                bundle.putString("VIDEO_ID", video.video_id.toString())
                parentFragment.findNavController()
                    .navigate(R.id.fragmentVideoLikers, bundle);
            }
            val endorsedUsers = video.endorsed_users
            val session = context.getString(R.string.endorsed_by) + " "
            // A null endorser list counts as zero, so the label is hidden.
            val len = endorsedUsers?.size ?: 0
            if (len > 0) {
                endorsedText.visibility = View.VISIBLE
                val firstUser = endorsedUsers?.first()
                val firstUserName = firstUser?.full_name ?: ""
                var endorsedTextValue = session + firstUserName
                // With three endorsers the label shows the first one's name followed by " and 2
                // more". With one endorser it shows the name alone.
                if (len > 1) {
                    endorsedTextValue += " and " + (len-1) + " more"
                }
                endorsedText.text = endorsedTextValue
            } else {
                endorsedText.text = ""
                endorsedText.visibility = View.GONE
            }

            // Only an empty string loads the placeholder. For a null user_image the block is
            // skipped and the image view is left as it was.
            video.user_image?.apply {
                if (this.isNotEmpty()) {
                    Glide.with(itemView.context)
                        .load(video.user_image)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.findViewById<CircularImageView>(R.id.ivProfilePicture))
                } else {
                    Glide.with(itemView.context)
                        .load(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.findViewById<CircularImageView>(R.id.ivProfilePicture))
                }
            }

            // A null or empty image_path leaves the preview image view untouched.
            video.image_path?.apply {
                if (this.isNotEmpty()) {
                    Glide.with(itemView.context)
                        .load(video.image_path)
                        .placeholder(R.drawable.video_placeholder)
                        .into(imgVideoPreview)
                }
            }

            // This stops the shared now-playing player, whichever row it belongs to, before
            // opening the header.
            tvName.setOnClickListener {
                nowPlayingPlayer?.stop();
                onVideoDetailsItemClickListener?.onClickVgHeader(video)
            }

            // Only the frame starts playback. It needs a non-empty URL list whose first entry has
            // a link, and playVideo reads that list again by adapterPosition.
            videoFrameContainer.setOnClickListener {
                video.vimeo_video_urls?.apply {
                    if (this.isNotEmpty()) {
                        video.vimeo_video_urls?.get(0)?.link?.apply {
                            playVideo()
                        }
                    }

                }
            }

            setUpActionsView(video)
            setUpCommentsView(video)
        }

        private fun setUpActionsView(video: Videos) {
            itemView.findViewById<TextView>(R.id.tvLikeCount).apply {
                setText(video.total_like.toString())
                setOnClickListener {
                    pauseVideo()
                    onVideoDetailsItemClickListener?.onClickLikeCounts(video)
                }
            }

            itemView.findViewById<TextView>(R.id.tvCommentCount).apply {
                setText(video.total_comment.toString())
                setOnClickListener {
                    pauseVideo()
                    onVideoDetailsItemClickListener?.onClickShowAllComments(video)
                }
            }

            itemView.findViewById<TextView>(R.id.tvViewsCount).apply {
                setText(video.total_view.toString() + " " + context.getString(R.string.views))
            }

            itemView.findViewById<ImageView>(R.id.ivLike).apply {
                // A null is_like shows the icon as not liked.
                isSelected = video.is_like ?: false
                setOnClickListener {
                    // Voting requires at least 30 watched seconds stored for this video_id. Below
                    // that a toast is shown and the listener is never called.
                    val watchedSec= prefManager.getVideoSec(video.video_id?.toString())
                    if (watchedSec < 30) {
                        Toast
                            .makeText(BOTWApp.context,
                                "Watch this video in order to vote for it!", Toast.LENGTH_LONG)
                            .show()
                    } else {
                        onVideoDetailsItemClickListener?.onClickLikeIcon(video)
                        //Optimistically showing success
                        isSelected = !isSelected
                        // The new count is derived from total_like and is_like as bound, shifted
                        // by the icon's new state. For example, total_like 10 with the icon
                        // unselected shows 11 after one tap. Nothing waits for the listener's
                        // result.
                        val prv = video.total_like!!
                        itemView.findViewById<TextView>(R.id.tvLikeCount).setText(
                            (prv + (if (isSelected) 1 else 0) - (if (video.is_like == true) 1 else 0)).toString()
                        )
                    }

                }
            }

            itemView.findViewById<ImageView>(R.id.ivComment).apply {
                setOnClickListener {
                    pauseVideo()
                    onVideoDetailsItemClickListener?.onClickShowAllComments(video)
                }
            }

            // The IDs are compared as strings. A null user_id yields a null receiver, so the
            // comparison is false and the else branch applies.
            if (video.user_id?.toString().equals(currentUserId.toString())) {
                itemView.findViewById<ImageView>(R.id.ivReport).setEnabled(false);
            } else {
                // For other users' videos, a null can_report leaves reporting enabled.
                itemView.findViewById<ImageView>(R.id.ivReport).setEnabled(video.can_report ?: true);
            }

            itemView.findViewById<ImageView>(R.id.ivShare).apply {
                setOnClickListener {
                    pauseVideo()
                    onVideoDetailsItemClickListener?.onClickShareIcon(video)
                }
            }

            // The listener stays attached even when the icon is disabled, but a disabled view does
            // not perform clicks.
            itemView.findViewById<ImageView>(R.id.ivReport).apply {
                setOnClickListener {
                    pauseVideo()
                    onVideoDetailsItemClickListener?.onClickReportIcon(video)
                }
            }
        }

        private fun setUpCommentsView(video: Videos){
            val totalComment = video.total_comment

            // View All Comment TextView
            itemView.findViewById<TextView>(R.id.viewAllCommentTxt).apply {
                // A total of 0 hides the label. Exactly 1 uses the singular "view … comment"
                // strings, and any other value, such as 5, uses "view all 5 comments".
                val hideViewAllComment = totalComment == 0
                visibility = if (hideViewAllComment) View.GONE else View.VISIBLE
                text = if (totalComment != 1) {
                    ("${context.getString(R.string.view_all)} " +
                            "$totalComment " +
                            "${context.getString(R.string.comments)}")
                } else {
                    ("${context.getString(R.string.view)} " +
                            "$totalComment " +
                            "${context.getString(R.string.comment)}")
                }
                setOnClickListener {
                    pauseVideo()
                    onVideoDetailsItemClickListener?.onClickShowAllComments(video)
                }
            }

            if (totalComment == 0) {
                itemView.findViewById<TextView>(R.id.viewAllCommentTxt).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.viewAllCommentTxt).apply {
                    this.visibility = View.VISIBLE
                    text = if (totalComment != 1) {
                        ("${context.getString(R.string.view_all)} " +
                                "$totalComment " +
                                "${context.getString(R.string.comments)}")
                    } else {
                        ("${context.getString(R.string.view)} " +
                                "$totalComment " +
                                "${context.getString(R.string.comment)}")
                    }
                }
            }

            // Name + description TextView
            val text = "${StringEscapeUtils.unescapeJava(video.full_name)} ${StringEscapeUtils.unescapeJava(video.description)}"
            // The caption is the unescaped name, one space, then the unescaped description. The
            // name is kept as a prefix so the span below can cover exactly it.
            val spannableText = SpannableString(text)

            // Only the name part is clickable. It behaves like tvName, stopping the shared player
            // and opening the header. updateDrawState draws it bold and without the default link
            // underline.
            val boldSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    nowPlayingPlayer?.stop();
                    onVideoDetailsItemClickListener?.onClickVgHeader(video)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.setTypeface(Typeface.DEFAULT_BOLD)
                }
            }
            // The span ends at the unescaped name's length, which matches the caption's prefix.
            spannableText.setSpan(boldSpan, 0, StringEscapeUtils.unescapeJava(video.full_name)?.length ?: 0,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            itemView.findViewById<TextView>(R.id.yourCommentTxt).apply {
                // Without LinkMovementMethod, taps on the ClickableSpan are not delivered.
                movementMethod = LinkMovementMethod.getInstance()
                setText(spannableText)
            }
        }

        /**
         * Extraction is asynchronous, so both callbacks switch to the UI thread through
         * runOnUiThread before touching views or the player. This needs the item view's context to
         * be an Activity.
         */
        private fun createVideoStream(videoUrl: String ) {
            val extractor = VimeoExtractor.getInstance()
            extractor.fetchVideoWithURL(videoUrl, null,
                object : OnVimeoExtractionListener {
                    override fun onSuccess(video: VimeoVideo) {
                        // 360p is preferred and 240p is the fallback. Any other quality in streams
                        // is ignored.
                        var videoURL = (video.streams["360p"] as String?) ?: (video.streams["240p"] as String?);
                        if (videoURL != null) {
                            // A trailing "?source=1" is nine characters long and is cut off. For
                            // example "…/file.mp4?source=1" becomes "…/file.mp4".
                            if (videoURL.endsWith("?source=1")) {
                                val last = videoURL.length - 9
                                videoStream = videoURL.substring(0, last)
                            } else {
                                videoStream = videoURL
                            }
                        } else {
                            // A null result is passed on, and startPlaying then hides the spinner
                            // and returns.
                            videoStream = videoURL;
                        }

                        (context as Activity).runOnUiThread(Runnable {
                            startPlaying(videoStream)
                        })
                        Log.d("test", "success " + videoStream)
                    }

                    override fun onFailure(e: Throwable) {
                        Log.d("test", "error " + e);
                        (context as Activity).runOnUiThread(Runnable {
                            itemView.findViewById<ProgressBar>(R.id.pbLoading).visibility =
                                View.GONE
                            Toast.makeText(context,
                                context.getString(R.string.error_try_again),
                                Toast.LENGTH_SHORT).show()
                        })
                    }
                })
        }

        /**
         * Builds a fresh player whose listener hides the spinner and reveals playerView once the
         * player is ready. On an error it hides the spinner and shows a toast. The new player is
         * attached to playerView and the control buttons are wired again.
         */
        private fun initializePlayer() {
            player?.release()
            player = SimpleExoPlayer.Builder(context).build().apply {
                addListener(object : Player.Listener {
                    override fun onPlayerStateChanged(
                        playWhenReady: Boolean,
                        playbackState: Int
                    ) {
                        // This callback fires for every state change, but only STATE_READY is
                        // acted on.
                        if (playbackState == Player.STATE_READY) {
                            Log.d("ExoPlayer", "ready")
                            itemView.findViewById<ProgressBar>(R.id.pbLoading).visibility =
                                View.GONE
                            playerView.visibility = View.VISIBLE
                        }
                    }

                    override fun onPlayerError(error: ExoPlaybackException) {
                        itemView.findViewById<ProgressBar>(R.id.pbLoading).visibility =
                            View.GONE
                        Toast.makeText(context,
                            context.getString(R.string.error_try_again),
                            Toast.LENGTH_SHORT).show()
                    }
                })
            }

            playerView.apply {
                setShutterBackgroundColor(android.graphics.Color.TRANSPARENT)
                // Inside apply, a bare player names PlayerView.player, so the holder's field needs
                // the qualified this.
                player = this@ViewHolder.player
                requestFocus()
            }
            initPlayerButtons()
        }

        /**
         * Returns without playing if this row has no player or no stream. The playing listener is
         * attached to the player only once.
         */
        fun startPlaying(hdStream: String?) {
            if (hdStream == null) {
                itemView.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                return
            }
            val uri = Uri.parse(hdStream)

            if (player == null)
                return

            val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .setAdTagUri(uri)
                .build()

            player!!.apply {
                setMediaItem(mediaItem)
                prepare()
                playWhenReady = true
            }

            // The watch listener is told at prepare time, before the player reports ready.
            onWatchVideoListener?.onStartWatchVideo()
            // From here on, the adapter-level pause, release and detach handling act on this row's
            // player and view.
            nowPlayingPlayer = this.player
            nowPlayingPlayerView = playerView

            nowPlayingPlayer?.removeListener(nowPlayingListener)
            nowPlayingPlayer?.addListener(nowPlayingListener)
        }

        /**
         * There is one instance per holder. onIsPlayingChanged feeds the adapter-wide
         * isPlayingExo, which drives updateTextTask's recording.
         */
        private val nowPlayingListener = object : Player.Listener {
            override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
                super.onTimelineChanged(timeline, manifest, reason)
                print("timeline: " + timeline + ", manifest: Any?, reason: " + reason)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                isPlayingExo = isPlaying;
            }
        }

        /**
         * The controls are looked up by their exo_ IDs inside playerView's controller layout. The
         * previous button is hidden, and both the fullscreen button and a double tap on the player
         * toggle fullscreen.
         */
        private fun initPlayerButtons() {
            val fullscreenButton = playerView.findViewById<FrameLayout>(R.id.exo_fullscreen_button)
            val fullscreenIcon = playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
            val mPlay = playerView.findViewById<ImageButton>(R.id.exo_play)
            val mPause = playerView.findViewById<ImageButton>(R.id.exo_pause)
            val mPrev = playerView.findViewById<ImageButton>(R.id.exo_prev)

            mPrev.visibility = View.GONE
            fullscreenButton.setOnClickListener {
                switchFullScreen(fullscreenIcon)
            }
            // Setting this listener replaces any earlier click listener on playerView. Only
            // onDoubleClick is overridden here.
            playerView.setOnClickListener(object : OnDoubleClickListener() {
                override fun onDoubleClick() {
                    switchFullScreen(fullscreenIcon)
                }
            })
        }

        /**
         * Stops and hides whatever is playing and sends a viewed event for this video. It then
         * shows the spinner and extracts a stream from the first link. Playback starts later, in
         * the extraction callback.
         */
        fun playVideo() {
            if (nowPlayingPlayer != null) {
                nowPlayingPlayerView?.visibility = View.GONE;
                nowPlayingPlayer!!.stop(true);
            }
            // The video is read again by adapterPosition, not taken from the bind argument.
            val vimeo_video_urls = videos[adapterPosition].vimeo_video_urls
            // Both result callbacks are empty, so the event's outcome does not affect playback.
            VideoViewedEventUseCase().executeAndThen(
                ViewedVideoReq(
                    videos[adapterPosition].video_id?.toString(), null
                ),
                { },
                { }
            )
            // This progress bar is hidden again by the player listener, on STATE_READY or on
            // error, or when extraction fails or finds no stream.
            itemView.findViewById<ProgressBar>(R.id.pbLoading).visibility =
                View.VISIBLE
            if (vimeo_video_urls != null && vimeo_video_urls.isNotEmpty()) {
                vimeo_video_urls.let {
                    vimeo_video_urls[0].link?.apply {
                        // Set before the stream is known, so it is already current when the new
                        // player reports playing.
                        nowPlayingBeat = videos[adapterPosition]
                        var newLink = vimeo_video_urls[0].link as String
                        // The link is cut at the first "." found at index 30 or later. When there
                        // is none, it is passed on whole.
                        var domainStart = newLink.indexOf(".", 30)
                        createVideoStream(if (domainStart >= 0) newLink.substring(0, domainStart) else newLink)
                    }
                }
            }
        }

        /**
         * Acts on the shared now-playing player, not necessarily this row's. Unlike the
         * adapter-level pauseVideo, it passes true to stop, which also resets the player.
         */
        fun pauseVideo() {
            if (nowPlayingPlayer != null) {
                nowPlayingPlayerView?.visibility = View.GONE;
                nowPlayingPlayer!!.stop(true);
            }
        }

        /**
         * The fullscreen state decides the direction, and the icon is swapped to match the new
         * state.
         */
        fun switchFullScreen(mFullScreenIcon: ImageView) {
            if (!isExoPlayerFullscreen) {
                openFullscreenDialog()
                mFullScreenIcon.setImageResource(R.drawable.ic_media_fullscreen_shrink)
            } else {
                closeFullscreenDialog()
                mFullScreenIcon.setImageResource(R.drawable.ic_media_fullscreen_stretch)
            }
        }

        /**
         * A view can have only one parent, so playerView must be removed from its container before
         * the dialog can take it, or adding it throws.
         */
        private fun openFullscreenDialog() {
            (playerView.parent as ViewGroup).removeView(playerView)
            fullScreenDialog.addContentView(
                playerView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            isExoPlayerFullscreen = true
            fullScreenDialog.show()
        }

        /**
         * This route uses dismiss, which does not fire the dialog's cancel listener. The flag and
         * icon are therefore reset here and in switchFullScreen.
         */
        private fun closeFullscreenDialog() {
            (playerView.parent as ViewGroup).removeView(playerView)
            videoFrameContainer.addView(playerView)
            isExoPlayerFullscreen = false
            fullScreenDialog.dismiss()
        }
    }

    fun setLoaded() {
        loading = false
    }

    /**
     * Calls plain stop, without the reset flag that the row's pauseVideo passes, and hides the
     * shared player view.
     */
    fun pauseVideo() {
        nowPlayingPlayerView?.visibility = View.GONE;
        nowPlayingPlayer?.stop()
    }

    /**
     * Stops, then releases, the shared now-playing player and hides its view.
     */
    fun releasePlayer() {
        nowPlayingPlayerView?.visibility = View.GONE;
        nowPlayingPlayer?.stop()
        nowPlayingPlayer?.release()
    }

    /**
     * Any row leaving the window pauses the shared player, even when it belongs to a different
     * row.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        this.pauseVideo()
    }
}

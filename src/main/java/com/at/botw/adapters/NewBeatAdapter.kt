/*
 * Adapts a list of beats to a RecyclerView, where a null entry becomes a spinner row and every
 * other entry becomes a video card with title, description, counters, endorsements and action
 * buttons. Tapping a card's video frame sends a view event, resolves a Vimeo link into a playable
 * stream and plays it in that row's own ExoPlayer. The adapter-wide nowPlaying fields track the
 * single active player, so starting a video or pausing from any row or from outside stops
 * whichever player was active. A main-thread handler loop, started in init and paused or resumed
 * with the parent fragment's view lifecycle, passes the current beat to PrefsManager. Likes are
 * allowed only when PrefsManager's getVideoSec value for the beat is at least 30 and the stored
 * user has a phone number.
 */
package com.at.botw.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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
import com.at.botw.EditRapActivity
import com.at.botw.PhoneActivationActivity
import com.at.botw.R
import com.at.botw.ReportActivity
import com.at.botw.fragments.FragmentDialogSharing
import com.at.botw.fragments.FragmentOtherUserProfile
import com.at.botw.interfaces.LikeUnlikeResponse
import com.at.botw.interfaces.OnLoadMoreListener
import com.at.botw.interfaces.OnWatchVideoListener
import com.at.botw.models.Beat
import com.at.botw.remote.entities.LikeUnlikeVideoReq
import com.at.botw.remote.entities.User
import com.at.botw.remote.entities.ViewedVideoReq
import com.at.botw.usecases.LikeUnlikeVideoUseCase
import com.at.botw.usecases.VideoViewedEventUseCase
import com.at.botw.utils.ExoPlayerUtils
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.executeAndThen
import com.at.botw.utils.UtilsBotw
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.PlayerView

import vimeoextractor.OnVimeoExtractionListener
import vimeoextractor.VimeoExtractor
import vimeoextractor.VimeoVideo

class NewBeatAdapter(
    val context: Context,
    private val beatList: List<Beat?>,
    private val likeUnlikeReportResponse: LikeUnlikeResponse,
    private val flagForEdit: Boolean,
    private val parentFragment: Fragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onLoadMoreListener: OnLoadMoreListener? = null
    var onWatchVideoListener: OnWatchVideoListener? = null
    /**
     * Cleared by setLoaded; no code in this adapter sets it to true.
     */
    var loading = false
    /**
     * Written by the listener that startPlaying attaches to the current player, and cleared when a
     * row rebuilds the player that is currently active; updateTextTask reads it every tick.
     */
    var isPlayingExo = false
    /**
     * Shared by all rows: only one player counts as current, and starting or pausing playback
     * stops this one rather than the calling row's own player.
     */
    var nowPlayingPlayer: SimpleExoPlayer? = null
    var nowPlayingPlayerView: PlayerView? = null
    var likeUnlikeVideoUseCase = LikeUnlikeVideoUseCase()
    var prefManager: PrefsManager
    /**
     * View type for rows whose list entry is non-null; VIEW_PROG below is for null entries.
     */
    private val VIEW_ITEM = 1
    private val VIEW_PROG = 0
    var mainHandler: Handler
    /**
     * -1 means nothing is playing; startPlaying sets it to the row's adapter position and every
     * stop resets it to -1.
     */
    var nowPlayingPosition = -1
    var nowPlayingBeat: Beat? = null
    /**
     * Loaded once in init from the application's prefs; bind and the likers click dereference it
     * with !!, so binding a beat row needs a non-null user here.
     */
    var currentUser: User? = null
    // Runs every second; while a video is playing, hands the current beat to the prefs manager
    private val updateTextTask: Runnable = object : Runnable {
        override fun run() {
            if (isPlayingExo) {
                prefManager.putVideoKey(nowPlayingBeat)
            }
            mainHandler.postDelayed(this, 1000)
        }
    }

    /**
     * A null entry, such as a placeholder appended while more items load, gets the progress
     * layout, so the list must hold nulls only where spinners belong.
     */
    override fun getItemViewType(position: Int): Int {
        return if (beatList[position] != null) {
            VIEW_ITEM
        } else {
            VIEW_PROG
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        if (viewType == VIEW_ITEM) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_video_new, parent, false)
            vh = BeatViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.progress_item, parent, false)
            vh = ProgressViewHolder(v)
        }
        return vh
    }

    /**
     * The position is written back into the Beat object itself before binding, so the beat carries
     * its current list index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BeatViewHolder) {
            val userViewHolder = holder
            val beat = beatList[position]
            if (beat != null) {
                beat.position = position
                userViewHolder.bind(beat)
            }
        } else {
            // Any holder that is not a BeatViewHolder is treated as a ProgressViewHolder, which
            // holds because onCreateViewHolder creates only these two types.
            val progressViewHolder = holder as ProgressViewHolder
            progressViewHolder.progressBar.isIndeterminate = true
        }
    }

    fun setLoaded() {
        loading = false
    }

    override fun getItemCount(): Int {
        return beatList.size
    }

    /**
     * One card; it owns its own ExoPlayer, while the adapter's shared fields record which row's
     * player is the active one.
     */
    inner class BeatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val videoFrameContainer: ViewGroup = itemView.findViewById(R.id.videoFrameContainer)
        val imgVideoPreview: ImageView = itemView.findViewById(R.id.imgVideoPreview)
        val imgVideoPlay: ImageView = itemView.findViewById(R.id.imgVideoPlay)
        var playerView: PlayerView = itemView.findViewById(R.id.playerView)
        private var player: SimpleExoPlayer? = null
        val endorsedText: TextView = itemView.findViewById(R.id.endorsedText)

        /**
         * Runs on every bind and recycle: the player is rebuilt first, then every view and click
         * listener is reset for this beat, so nothing from the previously bound beat remains.
         */
        fun bind(beat: Beat) {
            initializePlayer(beat)
            itemView.findViewById<TextView?>(R.id.tvDate).text = beat.timeofupload
            endorsedText.setOnClickListener {
                pauseVideo()
                val bundle = Bundle()
                bundle.putString("USER_ID", currentUser?.user_id.toString())
                bundle.putString("VIDEO_ID", beat.video_id.toString())
                parentFragment.findNavController().navigate(R.id.fragmentVideoLikers, bundle)
            }
            // With three endorsed users the label reads the endorsed_by string, the first user's
            // full_name, then " and 2 more"; with one user it is only the string and that name;
            // with none the label is hidden.
            var likersString = context.getString(R.string.endorsed_by)+" "
            val total = if (beat.endorsed_users.isNullOrEmpty()) 0 else beat.endorsed_users!!.size
            if (total > 0) {
                endorsedText.visibility = View.VISIBLE
                val likerName = beat.endorsed_users?.first()?.full_name ?: ""
                likersString += likerName
                if (total > 1) {
                    val count: Int = total - 1
                    likersString += " and " + "$count more"
                }
                endorsedText.text = likersString
            } else {
                endorsedText.text = ""
                endorsedText.visibility = View.GONE
            }

            // Banner rule on the other-user profile screen only: positions 0 and 4 get the first
            // banner id, positions 8, 12, 16 and so on get the second, and every other position
            // hides the ad container.
            if (parentFragment is FragmentOtherUserProfile) {
                Log.d("test","parentFragment is FragmentOtherUserProfile, position: $bindingAdapterPosition")
                if (bindingAdapterPosition % 4 == 0 && bindingAdapterPosition < 8) {
                    Log.d("test","show banner after 4 video")
                    UtilsBotw.showBannerAD(context,itemView.findViewById(R.id.adContainer),
                        context.getString(R.string.Android_Banner_Creator_Profile_1))
                } else if (bindingAdapterPosition%4==0) {
                    Log.d("test","show banner after 8 video")
                    UtilsBotw.showBannerAD(context,itemView.findViewById(R.id.adContainer),
                        context.getString(R.string.Android_Banner_Creator_Profile_2))
                } else {
                    itemView.findViewById<FrameLayout>(R.id.adContainer).visibility = View.GONE
                }
            }

            // The edit link appears only when the beat belongs to the signed-in user and the
            // adapter was created with flagForEdit.
            if (beat.user_id == currentUser!!.user_id.toString() && flagForEdit) {
                itemView.findViewById<TextView?>(R.id.tvEdit).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView?>(R.id.tvEdit).visibility = View.GONE
            }
            if (beat.image_path.isNotEmpty()) {
                Glide.with(context).load(beat.image_path)
                    .into(imgVideoPreview)
            } else {
                imgVideoPreview.setImageBitmap(null)
            }
            itemView.findViewById<TextView?>(R.id.nameTv).text = beat.title
            if (beat.description != null && beat.description.isNotEmpty()) {
                itemView.findViewById<TextView?>(R.id.decTv).text = beat.description
                itemView.findViewById<TextView?>(R.id.decTv).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView?>(R.id.decTv).visibility = View.GONE
            }

            itemView.findViewById<TextView?>(R.id.tvLikeCounter).text = beat.total_like
            itemView.findViewById<TextView?>(R.id.tvCommentCount).text = beat.total_comment
            itemView.findViewById<ImageView?>(R.id.btnLike).isSelected = beat.is_like
            // The user's own beats can never be reported; for other beats the report button
            // follows can_report.
            if (beat.user_id == currentUser!!.user_id.toString()) {
                itemView.findViewById<ImageView?>(R.id.imgReport).isEnabled = false
            } else {
                if (beat.can_report) {
                    itemView.findViewById<ImageView?>(R.id.imgReport).isEnabled = true
                } else {
                    if (!beat.can_report) {
                        itemView.findViewById<ImageView?>(R.id.imgReport).isEnabled = false
                    }
                }
            }
            // A total_view that cannot be parsed counts as 0 and hides the label; "1500" is shown
            // as formatShortNumber(1500) followed by the views string.
            val totalViews: Long = try {
                beat.total_view.toLong()
            } catch (e: Exception) {
                0
            }
            if (totalViews > 0) {
                itemView.findViewById<TextView?>(R.id.viewsTv).text = UtilsBotw.formatShortNumber(totalViews)+" "+context.getString(R.string.views)
                itemView.findViewById<TextView?>(R.id.viewsTv).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView?>(R.id.viewsTv).visibility = View.GONE
            }
            itemView.findViewById<TextView?>(R.id.tvLikeCounter).setOnClickListener {
                pauseVideo()
                val bundle = Bundle()
                bundle.putString("USER_ID", currentUser!!.user_id.toString())
                bundle.putString("VIDEO_ID", beat.video_id)
                parentFragment.findNavController().navigate(R.id.fragmentVideoLikers, bundle)
            }
            // A tap only ever sends a like; an already liked beat ignores the tap, so this button
            // has no unlike path.
            itemView.findViewById<ImageView>(R.id.btnLike).setOnClickListener {
                if (!beat.is_like) {
                    doPostLike(beat)
                }
            }
            itemView.findViewById<ImageView?>(R.id.imgShare).setOnClickListener {
                pauseVideo()
                doSharing(beat)
            }
            itemView.findViewById<ImageView>(R.id.imgComment).setOnClickListener {
                pauseVideo()
                val bundle = Bundle()
                bundle.putString("VIDEO_ID", beat.video_id)
                parentFragment.findNavController().navigate(R.id.fragmentComments, bundle)
            }
            // The report screen is started from the activity with request code 101 (edit uses
            // 102), so the result is delivered to the activity rather than to the parent fragment.
            itemView.findViewById<ImageView>(R.id.imgReport).setOnClickListener {
                pauseVideo()
                val myIntent = Intent(context, ReportActivity::class.java)
                myIntent.putExtra("VIDEO_ID", beat.video_id)
                myIntent.putExtra("BEAT", beat)
                parentFragment.requireActivity().startActivityForResult(myIntent, 101)
            }
            itemView.findViewById<TextView?>(R.id.tvEdit).setOnClickListener {
                pauseVideo()
                val b = Intent(context, EditRapActivity::class.java)
                b.putExtra("VIDEO_OBJECT", beat)
                parentFragment.requireActivity().startActivityForResult(b, 102)
            }
        }

        var exoPlayerUtils: ExoPlayerUtils? = null
        private var isExoPlayerFullscreen = false
        /**
         * If this row's old player is the shared current one, the shared reference and the playing
         * flag are cleared before release, so the adapter never keeps pointing at a released
         * player.
         */
        private fun initializePlayer(beat: Beat) {
            if (player != null && nowPlayingPlayer === player) {
                nowPlayingPlayer = null
                isPlayingExo = false
            }
            player?.release()
            player = SimpleExoPlayer.Builder(context).build()
            player?.addListener(object : Player.Listener {

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // Only STATE_READY has an effect: it hides the loading spinner and reveals the
                    // player view; the other states are ignored.
                    when (playbackState) {
                        Player.STATE_READY -> {
                            Log.d("ExoPlayer", "ready")
                            itemView.findViewById<ProgressBar?>(R.id.pbLoading).visibility = View.GONE
                            playerView.visibility = View.VISIBLE
                        }
                        Player.STATE_BUFFERING -> {
                        }
                        Player.STATE_ENDED -> {
                        }
                        Player.STATE_IDLE -> {
                        }
                        else -> {
                        }
                    }
                }

                // A playback error hides the spinner and shows a generic retry toast; the player
                // is left as it is.
                override fun onPlayerError(error: ExoPlaybackException) {
                    itemView.findViewById<ProgressBar?>(R.id.pbLoading).visibility = View.GONE
                    Toast.makeText(context,context.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
                }
            })
            playerView.setShutterBackgroundColor(0)
            playerView.player = player
            playerView.requestFocus()
            // Playback starts only on a tap of the frame; each tap creates a fresh ExoPlayerUtils
            // for this row's views before playVideo runs.
            videoFrameContainer.setOnClickListener {
                exoPlayerUtils =
                    ExoPlayerUtils(context, playerView, videoFrameContainer)
                exoPlayerUtils?.initPlayerButtons()
                playVideo(beat)
            }
        }

        var videoStream: String? = ""
        private var playingListener: Player.Listener? = null
        /**
         * Asks VimeoExtractor for the video's streams and prefers 360p over 240p. A trailing
         * "?source=1" (9 characters) is cut off, so "x.mp4?source=1" becomes "x.mp4". When neither
         * quality exists videoStream becomes null and no playback is started.
         */
        private fun createVideoStream(videoUrl: String?) {
            VimeoExtractor.getInstance().fetchVideoWithURL(videoUrl ?: "", null, object : OnVimeoExtractionListener {
                override fun onSuccess(video: VimeoVideo?) {
                    val vStream360 = video?.streams?.get("360p")
                    val vStream240 = video?.streams?.get("240p")
                    val hdStream: String? = vStream360 ?: vStream240
                    if (hdStream!=null && hdStream.endsWith("?source=1")) {
                        videoStream = hdStream.substring(0, hdStream.length - 9)
                    } else {
                        videoStream = hdStream
                    }
                    if (videoStream != null) {
                        (context as? Activity)?.runOnUiThread { startPlaying(videoStream) }
                        Log.d("test", "success $videoStream")
                    }
                }

                // On failure the spinner is hidden and a retry toast shown, again only when the
                // context is an Activity.
                override fun onFailure(throwable: Throwable) {
                    Log.d("test", "error $throwable")
                    (context as? Activity)?.runOnUiThread {
                        itemView.findViewById<ProgressBar?>(R.id.pbLoading).visibility = View.GONE
                        Toast.makeText(context, context.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }

        /**
         * Needs this row's player to exist, which initializePlayer ensures during bind. After
         * preparing with playWhenReady set, it records this row as the adapter's current player,
         * view and position.
         */
        fun startPlaying(hdStream: String?) {
            val videoSource: MediaItem = MediaItem.Builder()
                .setUri(Uri.parse(hdStream))
                .setAdTagUri(Uri.parse(hdStream))
                .build()
            val player = this.player!!
            player.setMediaItem(videoSource)
            player.prepare()
            player.playWhenReady = true
            nowPlayingPlayer = player
            nowPlayingPlayerView = playerView
            nowPlayingPosition = adapterPosition
            // The listener from the previous startPlaying is replaced. isPlayingExo is what lets
            // updateTextTask record the current beat.
            playingListener?.let { nowPlayingPlayer?.removeListener(it) }
            playingListener = object : Player.Listener {
                override fun onTimelineChanged(
                    timeline: Timeline,
                    manifest: Any?,
                    reason: Int
                ) {
                    super.onTimelineChanged(timeline, manifest, reason)
                    System.out.print( "timeline: $timeline, manifest: Any?, reason: $reason")
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    isPlayingExo = isPlaying
                }
            }
            nowPlayingPlayer?.addListener(playingListener!!)
        }

        /**
         * Notifies the watch listener, records the beat for updateTextTask and fires a view event
         * whose results are ignored. It stops any current player, shows the spinner and hands the
         * first Vimeo link, after trimming, to createVideoStream. A beat with no Vimeo links
         * leaves the spinner visible and starts nothing.
         */
        fun playVideo(beat: Beat) {
            onWatchVideoListener?.onStartWatchVideo()
            nowPlayingBeat = beat
            executeAndThen(VideoViewedEventUseCase(), ViewedVideoReq(nowPlayingBeat?.video_id, null), {  }, {  })
            if (nowPlayingPlayer != null) {
                nowPlayingPlayerView?.visibility = View.GONE
                nowPlayingPlayer!!.stop(true)
                nowPlayingPosition = -1
            }
            itemView.findViewById<ProgressBar?>(R.id.pbLoading).visibility = View.VISIBLE
            if (nowPlayingBeat?.vimeoVideoUrl!=null && nowPlayingBeat?.vimeoVideoUrl!!.isNotEmpty()) {
                // Only the first entry of vimeoVideoUrl is used; here it is read through the list
                // entry at adapterPosition, while the URL itself is taken from nowPlayingBeat.
                if (beatList[adapterPosition]?.vimeoVideoUrl!![0].link != null) {
                    val fullUrl = nowPlayingBeat?.vimeoVideoUrl!![0].link!!
                    // The link is cut at the first dot found from index 30 on, if there is one
                    val lastDotIndex = fullUrl.indexOf(".", 30)
                    val substring = if (lastDotIndex >= 0) fullUrl.substring(0, lastDotIndex) else fullUrl
                    createVideoStream(substring)
                }
            }
        }

        /**
         * Stops the shared current player, which may belong to another row, and not necessarily
         * this row's own player. stop(true) also resets the player, so a later play goes through
         * playVideo and stream extraction again.
         */
        fun pauseVideo() {
            if (nowPlayingPlayer != null) {
                nowPlayingPlayerView?.visibility = View.GONE
                nowPlayingPlayer!!.stop(true)
                nowPlayingPosition = -1
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Row for null list entries; onBindViewHolder only sets its bar to indeterminate.
     */
    inner class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var progressBar: ProgressBar = v.findViewById(R.id.progressBar1)
    }

    /**
     * Order matters: mainHandler and prefManager must be assigned before updateTextTask is first
     * posted, because the task uses both.
     */
    init {
        currentUser = (context.applicationContext as? BOTWApp)?.prefs?.user
        mainHandler = Handler(Looper.getMainLooper())
        prefManager = PrefsManager(context)
        // The loop begins as soon as the adapter is built, before any ON_RESUME event arrives.
        mainHandler.post(updateTextTask)
        // The task runs only while the parent fragment's view is resumed.
        parentFragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Removing pending callbacks before posting keeps a single loop alive when
                // ON_RESUME follows the initial post.
                mainHandler.removeCallbacks(updateTextTask)
                mainHandler.post(updateTextTask)
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                mainHandler.removeCallbacks(updateTextTask)
            }
        })
    }

    /**
     * Likes go through a few gates in turn. A getVideoSec value below 30 for this video only shows
     * a toast. A user with a missing or empty phone is sent to phone activation instead. Otherwise
     * a like request is sent.
     */
    private fun doPostLike(beat: Beat?) {
        val videoSecPlayed = prefManager.getVideoSec(beat?.video_id)
        if (videoSecPlayed < 30) {
            Toast.makeText(
                BOTWApp.context,
                "Watch this video in order to vote for it!",
                Toast.LENGTH_LONG
            ).show()
        } else {
            // before like, check if user logged in
            currentUser = prefManager.user
            if (currentUser?.phone == null || currentUser?.phone!!.isEmpty() || currentUser == null) {
                // The activation screen gets any phone and country already stored, and runs with
                // clear-top and new-task flags.
                val intent = Intent(context, PhoneActivationActivity::class.java)
                currentUser?.let {
                    intent.putExtra("phone", it.phone)
                    intent.putExtra("country", it.phone_country)
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                parentFragment.startActivity(intent)
            } else {
                try {
                    // The request sends the negation of is_like, which is true because the button
                    // only calls this for beats that are not liked.
                    executeAndThen(
                        likeUnlikeVideoUseCase,
                        LikeUnlikeVideoReq(!beat!!.is_like!!, beat.video_id, currentUser!!.user_id.toString()),
                        {
                            // Success means a non-null response with code 200; anything else shows
                            // the response message as a toast.
                            val isSuccess = it != null && it.code != null && it.code == 200
                            if (isSuccess) {
                                // On success the beat is updated in place: is_like flips and
                                // total_like goes up by one, so "12" becomes "13". The listener is
                                // then told so it can refresh the row.
                                beat.is_like =
                                    !beat.is_like!!
                                beat.total_like = (beat.total_like.toInt() + 1).toString()
                                likeUnlikeReportResponse.resultLikeUnlike("", beat)
                            } else {
                                Toast.makeText(context, it?.message.toString(), Toast.LENGTH_SHORT).show()
                            }
                        },
                        {
                            it?.printStackTrace()
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Opens the sharing dialog with the beat and the edit flag as arguments, using the activity's
     * fragment manager; any exception while showing it is only printed.
     */
    private fun doSharing(beat: Beat) {
        try {
            val d = FragmentDialogSharing()
            val b = Bundle()
            b.putParcelable("BEAT_OBJECT", beat)
            b.putBoolean("FLAG_EDIT", flagForEdit)
            d.arguments = b
            val ft = parentFragment.requireActivity().supportFragmentManager
            d.show(ft, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adapter-level version of the row's pauseVideo, for callers that hold no view holder: it
     * stops and resets the shared current player, hides its view and clears nowPlayingPosition.
     */
    fun pauseVideo() {
        if (nowPlayingPlayer != null) {
            nowPlayingPlayerView?.visibility = View.GONE
            nowPlayingPlayer!!.stop(true)
            nowPlayingPosition = -1
        }
    }
}

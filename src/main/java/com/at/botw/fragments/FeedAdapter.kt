/*
 * Each video row owns its own ExoPlayer, created with the view holder and collected in players, so
 * one lifecycle observer on the fragment's view can release them all. Binding only changes which
 * Beat a holder points at; the click listeners set once in init read that current beat at tap
 * time. Taps are handed to the fragment, which tracks the one playing player in nowPlayingPlayer.
 * Adapter positions are one ahead of beatList because row 0 is the header.
 */
package com.at.botw.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.R
import com.at.botw.models.Beat
import com.at.botw.remote.entities.ViewedVideoReq
import com.at.botw.usecases.GetSecViewTokenUseCase
import com.at.botw.usecases.VideoViewedEventUseCase
import com.at.botw.utils.ExoPlayerUtils
import com.at.botw.utils.executeAndThen
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import org.apache.commons.text.StringEscapeUtils

/**
 * Home feed list of FragmentHomefeed: row 0 is the header view the fragment passes (countdown, video
 * pager, leagues), the other rows are the feed's videos (beatList[position - 1]) with inline playback,
 * vote, comment, share, report and the rewarded-ad button.
 */
class FeedAdapter(val fragment: FragmentHomefeed, private val header: View, private val beatList: List<Beat>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val VIEW_HEADER = 0
    private val VIEW_ITEM = 1
    /**
     * Grows with every created view holder and is emptied only on ON_DESTROY.
     */
    private val players = mutableListOf<SimpleExoPlayer>()

    init {
        // Every row's player is released when the fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                players.forEach { it.release() }
                players.clear()
            }
        })
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) VIEW_HEADER else VIEW_ITEM

    /**
     * One more than the beat count for the header row, so an empty feed still shows the header.
     */
    override fun getItemCount(): Int = beatList.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_HEADER) object : RecyclerView.ViewHolder(header) {}
        else BeatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_videos, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header holder needs no binding; a video row at position p shows beatList[p - 1],
        // e.g. row 1 shows the first beat.
        if (holder is BeatViewHolder) holder.bind(beatList[position - 1])
    }

    inner class BeatViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val context: Context? = v.context
        private val playerView: PlayerView = v.findViewById(R.id.playerView)
        private val pbLoading: ProgressBar = v.findViewById(R.id.pbLoading)
        /**
         * Built per holder, not per bind, so a recycled row keeps the same player across beats.
         */
        private val player: SimpleExoPlayer = SimpleExoPlayer.Builder(v.context).build()
        private var beat: Beat? = null

        init {
            players.add(player)
            player.addListener(PlayerListener(this))
            // Colour 0 is fully transparent, so the preview image beneath stays visible while
            // nothing is rendered.
            playerView.setShutterBackgroundColor(0)
            playerView.player = player
            listOf(R.id.tvEdit, R.id.tvSepratorBig, R.id.tvSepratorSmall).forEach { v.findViewById<View>(it).visibility = View.GONE }
            // Each listener reads beat when tapped, so a tap before the first bind does nothing.
            v.findViewById<View>(R.id.likeImg).setOnClickListener { beat?.let { vote(it) } }
            // Video and audio are stopped before navigating to the comments screen, which receives
            // the video id.
            v.findViewById<View>(R.id.commentImg).setOnClickListener {
                fragment.pauseVideo()
                fragment.stopAudio()
                val args = Bundle()
                args.putString("VIDEO_ID", beat?.video_id)
                fragment.findNavController().navigate(R.id.fragmentComments, args)
            }
            v.findViewById<View>(R.id.imgShare).setOnClickListener { beat?.let { fragment.doSharing(it) } }
            v.findViewById<View>(R.id.imgReport).setOnClickListener { beat?.let { fragment.openReport(it) } }
            v.findViewById<View>(R.id.btnReward).setOnClickListener { fragment.onClickRewarded() }
            v.findViewById<View>(R.id.llInfoHeader).setOnClickListener { beat?.let { fragment.openProfile(it.user_id) } }
            v.findViewById<View>(R.id.video_frame_container).setOnClickListener { beat?.let { play(it) } }
        }

        fun bind(beat: Beat) {
            this.beat = beat
            itemView.findViewById<TextView>(R.id.tvName).text = StringEscapeUtils.unescapeJava(beat.full_name)
            itemView.findViewById<TextView>(R.id.tvDate).text = beat.timeofupload
            itemView.findViewById<TextView>(R.id.tvLikeCounts).text = beat.total_like
            itemView.findViewById<TextView>(R.id.tvCommentCount).text = beat.total_comment
            itemView.findViewById<View>(R.id.likeImg).isSelected = beat.is_like
            Glide.with(itemView).load(if (beat.user_image.isNullOrEmpty()) R.drawable.placeholder else beat.user_image)
                .placeholder(R.drawable.placeholder).into(itemView.findViewById<ImageView>(R.id.ivProfilePicture))
            Glide.with(itemView).load(beat.image_path).into(itemView.findViewById<ImageView>(R.id.imgVideoPreview))
            // A recycled row hides its player and spinner unless its player is the one the
            // fragment is playing; in that case both are left as they are.
            if (fragment.nowPlayingPlayer !== player) {
                playerView.visibility = View.GONE
                pbLoading.visibility = View.GONE
            }
        }

        // A vote needs 30 watched seconds; doPostLike shows it on the row and the pager's page.
        private fun vote(beat: Beat) {
            if (beat.is_like) return
            // bindingAdapterPosition - 1 turns the row back into the beatList index that
            // doPostLike expects.
            fragment.doPostLike(beat, true, bindingAdapterPosition - 1)
        }

        private fun play(beat: Beat) {
            // Only the error callback hides the spinner again, before PlayVideoErrorHandler runs.
            pbLoading.visibility = View.VISIBLE
            ExoPlayerUtils(itemView.context, playerView, itemView.findViewById(R.id.video_frame_container)).initPlayerButtons()
            fragment.playVideo(beat, player) {
                pbLoading.visibility = View.GONE
                PlayVideoErrorHandler(it)
            }
            // A promotional video first requests a view token; any other video reports its view
            // event straight away.
            if (beat.isPromotionalVideo) {
                GetSecViewTokenUseCase().executeAndThen(beat.video_id, PromoViewTokenHandler(this@FeedAdapter, beat), PromoPlayVideoErrorHandler)
            } else {
                VideoViewedEventUseCase().executeAndThen(ViewedVideoReq(beat.video_id, null), ViewedVideoSuccessHandler, ViewedVideoErrorHandler)
            }
        }
    }
}

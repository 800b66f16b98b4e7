/*
 * Shows a list of Videos as rows with a name, view, comment and vote counts, an optional crown
 * badge and a preview image, and reports a tap on a row's video frame to the listener along with
 * the week number. The adapter keeps one player and player view shared by all rows, so starting
 * playback in one row stops the one already playing, and detaching any row stops it too. Each row
 * can move its PlayerView out of the row into a full-screen dialog and back, with a flag recording
 * where the view currently sits.
 */
package com.at.botw.adapters

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.R
import com.at.botw.interfaces.OnExplorerVideoChildClickListener
import com.at.botw.remote.entities.Videos
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import org.apache.commons.text.StringEscapeUtils
import vimeoextractor.OnVimeoExtractionListener
import vimeoextractor.VimeoExtractor
import vimeoextractor.VimeoVideo

/**
 * weekNo doubles as a switch: when it is null, taps on the video frame are never forwarded, even
 * when a listener is given.
 */
class ChildVideosOfWeekAdapter(private val videos: List<Videos>, private val onExplorerVideoChildClickListener: OnExplorerVideoChildClickListener?, private val weekNo: Int?) : RecyclerView.Adapter<ChildVideosOfWeekAdapter.ViewHolder>()  {

    /**
     * Set again on every onCreateViewHolder to a third of the parent's measured width; it is 0 if
     * the parent has not been measured yet.
     */
    var heightOfView: Int = 0
    var loading:Boolean=false
    /**
     * Shared by every ViewHolder: play() writes both fields, and the next play() or any row
     * detachment uses them to stop the previous playback.
     */
    var nowPlayingPlayer: SimpleExoPlayer? = null
    var nowPlayingPlayerView: PlayerView? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.list_item_videos_child, parent, false)
        // For example, a parent measured at 1080 px wide gives 360.
        heightOfView= parent.measuredWidth / 3
        return ViewHolder(view)
    }

    override fun getItemCount() = videos.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(videos[position])
    }

    fun setLoaded(){
        loading=false
    }

    /**
     * stop() ends playback rather than pausing it, so resuming needs a new prepare, which play()
     * performs.
     */
    fun pauseVideo(){
        nowPlayingPlayer?.stop()
    }

    /**
     * Any row leaving the window stops the shared player and hides its view, even if a different
     * row is the one playing.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        pauseVideo()
        nowPlayingPlayerView?.visibility = View.GONE
    }

    /**
     * Inner, so the holder can read the adapter's shared player fields, weekNo and the click
     * listener.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * True while playerView sits inside fullScreenDialog; the fullscreen button reads it to
         * decide whether to open or close.
         */
        private var isExoPlayerFullscreen: Boolean = false
        private var player: SimpleExoPlayer? = null

        val tvName: TextView =itemView.findViewById<TextView>(R.id.tvName)
        val tvViewsCount: TextView =itemView.findViewById<TextView>(R.id.tvViewsCount)
        val tvVideoTitle: TextView =itemView.findViewById<TextView>(R.id.tvVideoTitle)
        val tvCommentCount: TextView =itemView.findViewById<TextView>(R.id.tvCommentCount)
        val tvVotesCount: TextView =itemView.findViewById<TextView>(R.id.tvVotesCount)
        val imgVideoPreviewDate: ImageView =itemView.findViewById<ImageView>(R.id.imgVideoPreview_date)
        val ivPlayBtnSmall: ImageView =itemView.findViewById<ImageView>(R.id.ivPlayBtnSmall)
        val ivCrown: ImageView =itemView.findViewById<ImageView>(R.id.ivCrown)
        val videoFrameContainer: ViewGroup =itemView.findViewById<ViewGroup>(R.id.video_frame_container)
        val imgVideoPreview: ImageView = itemView.findViewById<ImageView>(R.id.imgVideoPreview)
        val imgVideoPlay: ImageView = itemView.findViewById<ImageView>(R.id.imgVideoPlay)
        /**
         * Filled in asynchronously by createVideoStream; the play button uses whatever value it
         * holds when it is tapped.
         */
        var videoStream: String? =""
        var playerView: PlayerView = itemView.findViewById<PlayerView>(R.id.playerView)

        var context: Context = itemView.context;

        /**
         * Each holder builds its own full-screen dialog from the row's context when it is
         * constructed.
         */
        var fullScreenDialog = Dialog(
            context,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )

        init {


            // Runs when the dialog is cancelled, for example by the back key. The view must first
            // leave the dialog's parent before it can be added back, and here it is appended to
            // the row's root LinearLayout, whereas closeFullscreenDialog puts it back in
            // videoFrameContainer.
            fullScreenDialog.setOnCancelListener(DialogInterface.OnCancelListener { p0 ->
                (playerView.parent as ViewGroup).removeView(playerView)
                (itemView as LinearLayout).addView(playerView)

                isExoPlayerFullscreen = false
                playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
                    .setImageResource(R.drawable.ic_media_fullscreen_stretch)

            })
        }

        fun bind(video: Videos){
            tvName.text=StringEscapeUtils.unescapeJava(video.full_name)
            // The position is read at bind time, so the small play icon follows list positions 0
            // and 5, not particular videos.
            if(this.adapterPosition==0 || this.adapterPosition==5)
                ivPlayBtnSmall.visibility= View.VISIBLE
            else
                ivPlayBtnSmall.visibility= View.GONE

            tvViewsCount.text=video.total_view.toString()
            tvVideoTitle.text=video.full_name
            itemView.findViewById<TextView>(R.id.tvCommentCount).text=video.total_comment.toString()
            itemView.findViewById<TextView>(R.id.tvVotesCount).text=video.total_like.toString()
            // Both "allstar" and "first" map to the gold crown. Any other non-null value still
            // makes the crown visible without setting a new image.
            if(video.hallOfFameType!=null){
                when(video.hallOfFameType){
                    "allstar"->ivCrown.setImageResource(R.drawable.crown)
                    "second"->ivCrown.setImageResource(R.drawable.crown_silver)
                    "first"->ivCrown.setImageResource(R.drawable.crown)
                    "third"->ivCrown.setImageResource(R.drawable.crown_bronze)
                }
                ivCrown.visibility=View.VISIBLE
            }else{
                ivCrown.visibility=View.GONE
            }
            // An empty path clears the preview, while a null path leaves whatever image the
            // recycled row already showed.
            if(video.image_path!=null){
                if(video.image_path!!.isNotEmpty()){
                    Glide.with(itemView.context)
                        .load(video.image_path)
                        .into(imgVideoPreviewDate);
                }else{
                    imgVideoPreviewDate.setImageBitmap(null);
                }
            }
            // Set again on every bind so the closure captures the video now shown in this row.
            videoFrameContainer.setOnClickListener {
                if(weekNo!=null)
                    onExplorerVideoChildClickListener?.let { it1 ->
                        it1.onClickVgHeader(weekNo,video)
                    }
            }
        }

        /**
         * Built once per holder and tagged with a fixed user-agent label.
         */
        private val mediaDataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, "mediaPlayerSample")
        )

        private fun createVideoStream(videoUrl:String){
            VimeoExtractor.getInstance()
                .fetchVideoWithURL(videoUrl, null, object : OnVimeoExtractionListener
                {
                    override fun onSuccess(video: VimeoVideo)
                    {
                        var streamUrl: String? = null
                        // Prefers the 360p stream and falls back to 240p; if neither exists,
                        // videoStream becomes null.
                        streamUrl=video.streams["360p"]
                        if(streamUrl==null)
                            streamUrl=video.streams["240p"]
                        // Strips a trailing "?source=1" of 9 characters, so "abc.mp4?source=1"
                        // becomes "abc.mp4".
                        if(streamUrl!=null && streamUrl.endsWith("?source=1")){
                            videoStream= streamUrl.substring(0, streamUrl.length - "?source=1".length)

                        }
                        else
                            videoStream=streamUrl
                        Log.d("test","success $videoStream")
                    }

                    override fun onFailure(throwable: Throwable)
                    {
                        Log.d("test","error $throwable")
                    }
                })
        }

        /**
         * Requires player to be assigned, since it is dereferenced with !!. The previous player is
         * stopped and its view hidden only if it is currently playing.
         */
        private fun play(hdStream:String?) {
            if (nowPlayingPlayer != null && nowPlayingPlayer!!.isPlaying) {
                if (nowPlayingPlayerView != null) {
                    nowPlayingPlayerView!!.visibility = View.GONE
                }
                nowPlayingPlayer!!.stop(true)
            }
            // The same URI serves as both the media URI and the ad tag URI.
            val mediaSource = MediaItem.Builder().setUri(Uri.parse(hdStream))
                .setAdTagUri(Uri.parse(hdStream)).build()
            player!!.setMediaItem(mediaSource)
            player!!.prepare()
            player!!.playWhenReady = true
            // Registers this row as the current one so later plays and detachments can stop it.
            nowPlayingPlayer = player
            nowPlayingPlayerView = playerView
        }

        /**
         * Hides the previous button and wires the controls. Play reads videoStream at click time,
         * and pause stops the player rather than pausing it.
         */
        private fun initPlayerButtons() {
            val fullscreenButton = playerView.findViewById<FrameLayout>(R.id.exo_fullscreen_button)
            val fullscreenIcon = playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
            val playBtn = playerView.findViewById<ImageButton>(R.id.exo_play)
            val pauseBtn = playerView.findViewById<ImageButton>(R.id.exo_pause)
            val rewind = playerView.findViewById<ImageButton>(R.id.exo_prev)
            rewind.visibility=View.GONE
            fullscreenButton.setOnClickListener {
                if (!isExoPlayerFullscreen) {
                    openFullscreenDialog()
                    fullscreenIcon.setImageResource(R.drawable.ic_media_fullscreen_shrink)
                } else {
                    closeFullscreenDialog()
                    fullscreenIcon.setImageResource(R.drawable.ic_media_fullscreen_stretch)
                }
            }
            playBtn.setOnClickListener(View.OnClickListener { view -> play(videoStream) })
            pauseBtn.setOnClickListener(View.OnClickListener { view -> player?.stop() })
        }

        /**
         * A View can have only one parent, so it must be removed from the row before
         * addContentView, which would otherwise throw IllegalStateException.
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

        private fun closeFullscreenDialog() {
            (playerView.parent as ViewGroup).removeView(playerView)
            (videoFrameContainer as RelativeLayout).addView(playerView)
            isExoPlayerFullscreen = false
            fullScreenDialog.dismiss()
        }

    }
}

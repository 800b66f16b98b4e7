/*
 * Backs a ViewPager with one page per Beat in items. Each page is inflated, filled with the beat's
 * title and counters, and wired so that taps go either to the MainPagerListener (play, pause,
 * like, share, stop feed audio) or to the FragmentHomefeed (opening ad links, comments navigation,
 * the report screen). Every page gets its own SimpleExoPlayer bound to its PlayerView, and the
 * player field keeps only the most recent one. destroyItem releases the player it finds on the
 * page's PlayerView and removes the view. isViewFromObject matches pages by identity because the
 * view itself is the page key.
 */
package com.at.botw.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.PagerAdapter
import com.at.botw.R
import com.at.botw.ReportActivity
import com.at.botw.fragments.FragmentComments
import com.at.botw.fragments.FragmentHomefeed
import com.at.botw.models.Beat
import com.at.botw.utils.ExoPlayerUtils
import com.at.botw.utils.PrefsManager
import com.at.botw.widgets.CircularImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import org.apache.commons.text.StringEscapeUtils

class MainPagerAdapter constructor(private val items: List<Beat>, private val firebaseAnalytics: FirebaseAnalytics, private val context: Activity,
                                   private val fragment: FragmentHomefeed?, private val nowPlayingPlayer: SimpleExoPlayer?, private val listener:
                                   MainPagerListener?) : PagerAdapter() {

    private val views: MutableList<View> = ArrayList()
    /**
     * Reassigned on every instantiateItem call, so it refers to the player of the most recently
     * built page, not necessarily the page on screen.
     */
    var player: SimpleExoPlayer? = null

    /**
     * One page per beat; an empty list gives an empty pager.
     */
    override fun getCount(): Int {
        return items.size
    }

    /**
     * Builds the page view, binds data and click handlers, creates the page's player, adds the
     * view to the container and returns that same view as the page key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with no parent; it is attached to the container only at the end of this method.
        val view: View = context.layoutInflater.inflate(R.layout.list_item_videos_pager, null)
        val beat: Beat = items[position]
        // The beat travels with the page view as its tag.
        view.tag = beat
        val exoPlayerUtils = ExoPlayerUtils(context, view.findViewById(R.id.playerView),
                view.findViewById(R.id.video_frame_container))
        // The second page always carries a fixed ad link
        if(position==1){
            if(beat!=null)
                // This replaces any ad_url the beat already had, so the ad button below is always
                // visible on that page.
                beat.ad_url="https://soundcloud.com/discover/sets/charts-trending:techno"
        }
        println("init " + beat.ad_url)
        // The ad button shows only when there is a link to open.
        view.findViewById<TextView>(R.id.btnBottomAD).visibility = if (beat.ad_url == null) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.tvName).text = StringEscapeUtils.unescapeJava(beat.title)
        view.findViewById<TextView>(R.id.tvDate).text = ""
        // For an ad beat without video URLs, a tap logs an event named from the campaign (campaign
        // "x" gives "cc_x") before opening the link. Any beat with an ad_url then opens it through
        // an ACTION_VIEW intent, which is started only when a fragment was given.
        view.findViewById<View>(R.id.btnBottomAD).setOnClickListener { view1: View? ->
            if (beat.type == "ad" && (beat.vimeo_video_urls == null || beat.vimeo_video_urls.isEmpty())) {
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("cc_" + beat.ad_campaign) {
                        this.param("action", "ad_image_navigated")
                        this.param("ad_url", beat.ad_url ?: "")
                    }
                }
            }
            println("open " + beat.ad_url)
            if (beat.ad_url != null) {
                println("open ins")
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(beat.ad_url)
                if (fragment != null) {
                    fragment.startActivity(i)
                }
            }
        }
        // INVISIBLE keeps the picture's space in the layout, while the date below is removed from
        // it with GONE.
        view.findViewById<CircularImageView>(R.id.ivProfilePicture).visibility = View.INVISIBLE
        view.findViewById<TextView>(R.id.tvDate).visibility = View.GONE
        val llActions = view.findViewById<RelativeLayout>(R.id.llActions)
        llActions?.visibility = View.VISIBLE
        if (beat.title.equals(beat.description, true)) {
            StringEscapeUtils.unescapeJava(beat.title).toString()
        } else {
            StringEscapeUtils.unescapeJava(beat.title).toString()
            StringEscapeUtils.unescapeJava(beat.description).toString()
        }
        view.findViewById<View>(R.id.video_frame_container).setOnClickListener { view12: View? ->
            println("videocontainer click ")
            if (fragment != null) {
                fragment.setMusicPlayerStart(false)
                fragment.moveMusicMediaPlayerAnimation()
            }

            if(listener!=null)
                listener.stopHomefeedAudio()

            if (nowPlayingPlayer != null) {
                if (nowPlayingPlayer.isPlaying == true) {
                    listener?.pauseVideo()
                } else {

                    listener?.playVideo1(beat, view, player,
                            exoPlayerUtils, -1)
                }
            }
            if (beat.type != "ad" && beat.vimeo_video_urls != null && !beat.vimeo_video_urls.isEmpty()) {
                println("videocontainer frame from ad click ")
                if (listener != null) {
                    listener.playVideo1(beat, view, player,
                            exoPlayerUtils, -1)
                }
            } else {
                if (beat.type == "ad" && (beat.vimeo_video_urls == null || beat.vimeo_video_urls.isEmpty())) {
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("cc_" + beat.ad_campaign) {
                            this.param("action", "ad_image_navigated")
                            this.param("ad_url", beat.ad_url ?: "")
                        }
                    }
                    val i: Intent = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(beat.ad_url)
                    if (fragment != null) {
                        fragment.startActivity(i)
                    }
                }
            }
        }
        // Counters are shown as the strings stored on the beat, and the view count gets a " views"
        // suffix.
        view.findViewById<TextView>(R.id.votesSelectedTxt).text = beat.total_like
        view.findViewById<TextView>(R.id.itemCommentTxt).text = beat.total_comment
        view.findViewById<TextView>(R.id.totalViewsTv).text = beat.total_view + " views"
        if (beat.is_like) {
            view.findViewById<ImageView>(R.id.likeImg).isSelected = true
        } else if (!beat.is_like) view.findViewById<ImageView>(R.id.likeImg).isSelected = false
        // Only un-liked beats react, so a tap cannot unlike, and a second tap after liking does
        // nothing.
        view.findViewById<ImageView>(R.id.likeImg).setOnClickListener { v: View? ->
            if (!beat.is_like) {
                if (listener != null) {
                    // The listener gets the page position along with the beat, so it can tell
                    // which page was liked.
                    listener.doPostLike(beat, true, position)
                }
                view.findViewById<ImageView>(R.id.likeImg).isSelected = true
                // Adds one to the displayed count, so "12" becomes "13". If the text is not a
                // number, the beat's stored total_like is shown instead.
                view.findViewById<TextView>(R.id.votesSelectedTxt).text = try {
                    (view.findViewById<TextView>(R.id.votesSelectedTxt).text.toString().toInt() + 1).toString()
                } catch (e: Exception) {
                    beat.total_like
                }
                // Setting the flag on the shared Beat object blocks repeat likes for as long as
                // this object is reused.
                beat.is_like = true
            }
        }
        // The beat is handed to the listener before the video is paused.
        view.findViewById<View>(R.id.imgShare).setOnClickListener { v: View? ->
            if (listener != null) {
                listener.doSharing(beat)
            }
            listener?.pauseVideo()
        }
        view.findViewById<View>(R.id.commentImg).setOnClickListener { v: View? ->
            val prefsManager = PrefsManager(fragment!!.requireContext())
            // The beat is stored in preferences before navigating, and the comments destination
            // receives the video id through the args bundle.
            prefsManager.putVideoKey(beat)
            listener?.pauseVideo()
            listener?.stopHomefeedAudio()
            val fragmentComments: Fragment = FragmentComments()
            val args = Bundle()
            args.putString("VIDEO_ID", beat.video_id)
            fragmentComments.setArguments(args)
            fragmentComments.setTargetFragment(fragment, 109)
            val controller: NavController? = fragment?.findNavController()
            controller?.navigate(R.id.fragmentComments, args)
        }
        view.findViewById<View>(R.id.imgReport).setOnClickListener { v: View? ->
            if(listener!=null)
                listener.stopHomefeedAudio()
            listener?.pauseVideo()
            // ReportActivity receives both the id and the whole beat as a Parcelable extra. It is
            // started from the fragment's activity, so its result returns there under request code
            // 101.
            val reportActivity = Intent(context, ReportActivity::class.java)
            reportActivity.putExtra("VIDEO_ID", beat.video_id)
            reportActivity.putExtra("BEAT", beat as Parcelable)
            if (fragment != null)
                fragment.requireActivity()?.startActivityForResult(reportActivity, 101)
        }
        if (beat.image_path != null && beat.image_path.length > 0) {
            // Center-crop first, then 24 px rounded corners on the cropped image.
            val options = RequestOptions().transform(CenterCrop(), RoundedCorners(24))
            Glide.with(fragment?.requireContext()!!).load(beat.image_path).apply(options).into(view.findViewById<ImageView>(R.id
                    .imgVideoPreview))
        } else {
            // A null or empty image path leaves the preview empty.
            view.findViewById<ImageView>(R.id.imgVideoPreview).setImageBitmap(null)
        }
        // A fresh player per page; it reaches the page through initializePlayer and is released in
        // destroyItem.
        player = SimpleExoPlayer.Builder(context).build()
        initializePlayer(view, beat, player, exoPlayerUtils)
        container.addView(view)
        return view
    }

    /**
     * Attaches playback-state handling to the player, binds it to the page's PlayerView and sets
     * the tap behaviour of the video area.
     */
    private fun initializePlayer(view: View, video: Beat, player: SimpleExoPlayer?, exoPlayerUtils:
    ExoPlayerUtils) {
        // With a null player no state listener is added, but the PlayerView is still given null.
        if (player != null) {
            player.addListener(object : Player.Listener {
                // Hides the loading indicator and shows the video once playback is ready.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // Other states are ignored, so the loading indicator stays until the player
                    // first reaches READY.
                    if (playbackState == Player.STATE_READY) {
                        Log.d("ExoPlayer", "ready")
                        view?.findViewById<View>(R.id.pbLoading)?.visibility = View.GONE
                        view?.findViewById<View>(R.id.playerView)?.visibility = View.VISIBLE
                    }
                }

                // Hides the loading indicator and tells the user to try again.
                override fun onPlayerError(error: ExoPlaybackException) {
                    view.findViewById<View>(R.id.pbLoading).visibility = View.GONE
                    Toast.makeText(context, context.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
                }
            })
        }
        // A transparent shutter lets whatever lies under the PlayerView show through until the
        // first frame is drawn, instead of a solid colour.
        view.findViewById<PlayerView>(R.id.playerView).setShutterBackgroundColor(Color.TRANSPARENT)
        (view.findViewById<View>(R.id.playerView) as PlayerView).player = player
        (view.findViewById<View>(R.id.playerView) as PlayerView).requestFocus()
        // A beat with video URLs is played through the listener. An ad beat without them hides the
        // loader, logs "ad_image_navigated" (without the campaign prefix) and opens its link. Any
        // other beat is still passed to playVideo1.
        view.findViewById<View>(R.id.video_frame_container).setOnClickListener { v: View? ->
            if (video.vimeo_video_urls != null && !video.vimeo_video_urls.isEmpty()) {
                if (listener != null) {
                    listener.playVideo1(video, view, player,
                            exoPlayerUtils, -1)
                }
            } else {
                if (video.type == "ad") {
                    view.findViewById<View>(R.id.pbLoading).visibility = View.GONE
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("ad_image_navigated") {
                            this.param("ad_url", video.ad_url ?: "")
                        }
                    }
                    if (video.ad_url != null) {
                        val i: Intent = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(video.ad_url)
                        if (fragment != null) {
                            fragment.startActivity(i)
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.playVideo1(video, view, player,
                                exoPlayerUtils, -1)
                    }
                }
            }
        }
        exoPlayerUtils.initPlayerButtons()
    }

    /**
     * Releasing frees the page's player resources, and clearing the reference keeps the detached
     * PlayerView from holding a released player.
     */
    override fun destroyItem(container: ViewGroup, position: Int, v: Any) {
        // Releases the page's player and detaches the page view.
        val playerView = (v as View).findViewById<PlayerView>(R.id.playerView)
        playerView?.player?.release()
        playerView?.player = null
        container.removeView(v)
    }

    /**
     * Identity comparison works because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, v: Any): Boolean {
        return view === v
    }
}

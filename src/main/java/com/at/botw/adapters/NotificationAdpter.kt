/*
 * Feeds a RecyclerView with a list of notifications mixed with section headers, and turns taps on
 * a row into Navigation-component moves from the parent fragment. getItemViewType marks header
 * rows by the entry's view-type string, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes notification rows to NotificationViewHolder.bind. bind builds an age
 * label, chooses text, images and click targets from type_id, and renders the line as HTML. The
 * constructor reads the signed-in user from the app's prefs and, for a LinearLayoutManager, adds a
 * scroll listener that asks the OnLoadMoreListener for more data near the end. The loading flag
 * set there stays true until the owner calls setLoaded, so each page fetch must end with that
 * call.
 */
package com.at.botw.adapters

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.fragments.FragmentComments
import com.at.botw.fragments.FragmentNotification
import com.at.botw.fragments.FragmentOtherUserProfile
import com.at.botw.fragments.FragmentProfile
import com.at.botw.fragments.FragmentWinnerGallery
import com.at.botw.interfaces.NotificationResponse
import com.at.botw.interfaces.OnLoadMoreListener
import com.at.botw.models.NotificationEntity
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.entities.User
import com.at.botw.widgets.CircularImageView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

import org.apache.commons.text.StringEscapeUtils

/**
 * Items are read from the passed MutableList on every call, so changes to it appear once the owner
 * notifies the adapter. Null entries are allowed: they become notification rows in which only the
 * ad slot is updated.
 */
class NotificationAdpter(private val context: Context, private val notification: MutableList<NotificationEntity?>, recyclerView: RecyclerView,
                         private val notificationResponse: NotificationResponse, private val parentFragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val VIEW_ITEM = 1
    private val VIEW_HEADER = 2
    private var VIEW_PROG = 0
    /**
     * How close to the end a load starts: with 20 items, loading begins once position 18 is the
     * last visible one.
     */
    private val visibleThreshold = 2
    /**
     * Signed-in user, read once in init; it sets the audio-like row's click target and decides own
     * versus other profile in redirectToProfilePage.
     */
    private val currentUser: User?
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    /**
     * Blocks repeat onLoadMore calls while a page is loading; only setLoaded clears it.
     */
    private var loading = false
    /**
     * Optional; when it is unset, reaching the end still sets loading to true.
     */
    private var onLoadMoreListener: OnLoadMoreListener? = null

    /**
     * Entries whose notificationViewType is header_today or header_other become headers; every
     * other entry, null included, is a notification row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (notification[position]?.notificationViewType == "header_today" || notification[position]?.notificationViewType == "header_other") VIEW_HEADER else VIEW_ITEM
    }

    /**
     * Only two layouts are inflated here; the view type picks which holder wraps the view, and
     * onBindViewHolder then dispatches on that holder's class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        if (viewType == VIEW_HEADER) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.notification_header_layout, parent, false)
            vh = HeaderViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_notification, parent, false)
            vh = NotificationViewHolder(v)
        }
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val notifi = notification[position]
        if (holder is HeaderViewHolder) {
            // header_today shows the today label; header_other, the only other header type, shows
            // the earlier label.
            if (notifi?.notificationViewType == "header_today") {
                holder.textView.text = context.getString(R.string.today)
            } else {
                holder.textView.text = context.getString(R.string.earlier)
            }
        } else if (holder is NotificationViewHolder) {
            holder.bind(notifi, position)
        }
    }

    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Position is the adapter position and counts header rows, which matters for the ad
         * spacing below.
         */
        fun bind(mNotification: NotificationEntity?, position: Int) {
            // Text placed after the bold name; it stays empty for types that fall through to the
            // final else branch.
            var similarField = ""
            val serverDateFormat = "dd-MM-yy HH:mm"
            val sdf: SimpleDateFormat
            // Number shown in the grey age label; it stays 0 if the age calculation fails before
            // it is set.
            var diff = 0
            var convertedDate: Date? = null
            // Uses the device's default locale and time zone; here it only serves to round the
            // current time down to the minute.
            sdf = SimpleDateFormat(serverDateFormat)
            val time = System.currentTimeMillis()
            var add = ""
            // Every sixth adapter position shows a banner ad: positions 0, 6, 12 and so on. The
            // GONE branch is needed because a recycled view would otherwise keep the ad from an
            // earlier position.
            if (position % 6 == 0) {
                itemView.findViewById<AdView>(R.id.adView)?.visibility = View.VISIBLE
                itemView.findViewById<AdView>(R.id.adView)?.loadAd(AdRequest.Builder().build())
            } else {
                itemView.findViewById<AdView>(R.id.adView)?.visibility = View.GONE
            }
            if (mNotification != null) {
                // Any failure in the age calculation, such as a non-numeric time stamp or a failed
                // parse, is caught below.
                try {
                    // time stamp is in seconds; a missing one counts as 1
                    val notificationMillis = (mNotification.time_stamp?.toLong() ?: 1L) * 1000
                    // current time cut down to the minute by the date format
                    val mydate = sdf.format(Date(time))
                    sdf.format(Date(notificationMillis))
                    // Parsing the formatted string back drops the seconds: 10:15:42 becomes
                    // 10:15:00. A notification from 10:15:30 then has an age of -30 seconds, and
                    // the minute branch turns that into 0.
                    convertedDate = sdf.parse(mydate)
                    val notificationTime = Date(notificationMillis)
                    // age of the notification in seconds
                    val seconds = (convertedDate?.time!! - notificationTime.time) / 1000
                    // Ages under an hour show whole minutes, under a day whole hours, and under a
                    // week whole days; anything older shows whole weeks. Integer division rounds
                    // down, so 5400 s shows 1 with the hour unit and 200000 s shows 2 with the day
                    // unit.
                    if (seconds < 3600) {
                        diff = seconds.toInt() / 60
                        add = this@NotificationAdpter.context.getString(R.string.month_short)
                    } else if (seconds < 86400) {
                        diff = seconds.toInt() / 3600
                        add = this@NotificationAdpter.context.getString(R.string.hour_short)
                    } else if (seconds < 604800) {
                        diff = seconds.toInt() / 86400
                        add = this@NotificationAdpter.context.getString(R.string.day_short)
                    } else {
                        diff = seconds.toInt() / 604800
                        add = this@NotificationAdpter.context.getString(R.string.week_short)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    add = ""
                }
                // The optional views are reset first because holders are reused; each branch below
                // turns on only what it needs.
                itemView.findViewById<View>(R.id.videoImg).visibility = View.GONE
                itemView.findViewById<View>(R.id.btnFollow).visibility = View.GONE
                // By default the title is the acting user's unescaped name; the follow branch
                // replaces it with the follower's name.
                var title = StringEscapeUtils.unescapeJava(mNotification.user?.full_name)
                // The actor's avatar is loaded for every type, with the placeholder shown until it
                // arrives.
                Glide.with(this@NotificationAdpter.context).load(mNotification.user?.user_image).placeholder(R.drawable.placeholder)
                    .into(itemView.findViewById<View>(R.id.ivProfilePicture) as ImageView)
                // type_id is compared ignoring case, so VIDEO_LIKE also takes this branch. Both
                // the thumbnail and the row body open video details, and the avatar opens the
                // actor's profile.
                if (mNotification.type_id.equals("video_like", ignoreCase = true)) {
                    similarField = this@NotificationAdpter.context.getString(R.string.liked_video)
                    itemView.findViewById<View>(R.id.btnFollow).visibility = View.GONE
                    itemView.findViewById<View>(R.id.videoImg).visibility = View.VISIBLE
                    Glide.with(this@NotificationAdpter.context).load(mNotification.video?.image_path)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.findViewById<View>(R.id.videoImg) as ImageView)
                    (itemView.findViewById<View>(R.id.videoImg) as ImageView).setOnClickListener(View.OnClickListener {
                        navigateToVideoDetails(mNotification.video?.video_id)
                    })
                    itemView.findViewById<LinearLayout>(R.id.mContent).setOnClickListener(View.OnClickListener {
                        navigateToVideoDetails(mNotification.video?.video_id)
                    })
                    (itemView.findViewById<View>(R.id.ivProfilePicture) as CircularImageView).setOnClickListener { navigateToProfile(mNotification.user?.user_id) }
                } else if (mNotification.type_id.equals("follow", ignoreCase = true)) {

                    // A follow notification is about the follower, so the name, the avatar
                    // (reloaded over the earlier one) and the avatar tap all use follower data.
                    title = StringEscapeUtils.unescapeJava(mNotification.follower?.full_name)
                    similarField = this@NotificationAdpter.context.getString(R.string.started_following)
                    itemView.findViewById<View>(R.id.btnFollow).visibility = View.VISIBLE
                    Glide.with(this@NotificationAdpter.context).load(mNotification.follower?.user_image)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.findViewById<View>(R.id.ivProfilePicture) as ImageView)
                    (itemView.findViewById<View>(R.id.ivProfilePicture) as ImageView).setOnClickListener(View.OnClickListener { navigateToProfile(mNotification.follower?.user_id) })
                    // Only an explicit false gives an active Follow button; null or true gives the
                    // dimmed Following state.
                    if (mNotification.follower?.isFollow == false) {
                        itemView.findViewById<View>(R.id.btnFollow).visibility = View.VISIBLE
                        // At full opacity the button can be tapped. A tap calls doFollow on the
                        // parent, which must be a FragmentNotification, or the cast throws.
                        itemView.findViewById<View>(R.id.btnFollow).alpha = 1.0f
                        (itemView.findViewById<View>(R.id.btnFollow) as Button).text = this@NotificationAdpter.context.getString(R.string.follow)
                        (itemView.findViewById<View>(R.id.btnFollow) as Button).setOnClickListener { (parentFragment as FragmentNotification).doFollow(mNotification) }
                    } else {
                        // The button is dimmed and its listener removed, so a recycled button
                        // cannot start a follow for an earlier row.
                        itemView.findViewById<View>(R.id.btnFollow).alpha = 0.6f
                        (itemView.findViewById<View>(R.id.btnFollow) as Button).setOnClickListener(null)
                        (itemView.findViewById<View>(R.id.btnFollow) as Button).text = this@NotificationAdpter.context.getString(R.string.following)
                        itemView.findViewById<View>(R.id.btnFollow).visibility = View.VISIBLE
                    }
                } else if (mNotification.type_id.equals("comment_video", ignoreCase = true)) {
                    // The thumbnail opens video details, while the row body opens the comments
                    // screen for the same video.
                    similarField = this@NotificationAdpter.context.getString(R.string.commented_your_video)
                    itemView.findViewById<View>(R.id.btnFollow).visibility = View.GONE
                    itemView.findViewById<View>(R.id.videoImg).visibility = View.VISIBLE
                    Glide.with(this@NotificationAdpter.context).load(mNotification.video?.image_path)
                        .into(itemView.findViewById<View>(R.id.videoImg) as ImageView)
                    (itemView.findViewById<View>(R.id.videoImg) as ImageView).setOnClickListener(View.OnClickListener { navigateToVideoDetails(mNotification.video?.video_id) })
                    itemView.findViewById<LinearLayout>(R.id.mContent).setOnClickListener(View.OnClickListener {
                        navigateToVideoComment(mNotification.video?.video_id)
                    })
                    (itemView.findViewById<View>(R.id.ivProfilePicture) as CircularImageView).setOnClickListener { navigateToProfile(mNotification.user?.user_id) }
                } else if (mNotification.type_id.equals("video_winner_of_week", ignoreCase = true)) {
                    val weeknews = this@NotificationAdpter.context.getString(R.string.won_1st_all_star)
                    // The winner text depends on winners_data.position. Positions 1 and 2 embed
                    // week_count: position 2 with week_count 5 gives the second-place text, then
                    // 5, then the league text. Positions 3 and -1 use fixed strings. Any other
                    // value, or missing winners_data, leaves the text empty.
                    similarField = if (mNotification.winners_data?.position==1) {
                        this@NotificationAdpter.context.getString(R.string.won_1st) + " " + mNotification.winners_data?.week_count + " " + this@NotificationAdpter.context.getString(R.string.in_pro_league)
                    }else if (mNotification.winners_data?.position==2){
                        this@NotificationAdpter.context.getString(R.string.won_2nd) + " " + mNotification.winners_data?.week_count + " " + this@NotificationAdpter.context.getString(R.string.in_pro_league)
                    }else if (mNotification.winners_data?.position==3){
                        this@NotificationAdpter.context.getString(R.string.won_artist_pick)
                    }else if (mNotification.winners_data?.position==-1){
                        this@NotificationAdpter.context.getString(R.string.won_1st_all_star)
                    }else{""}
                    itemView.findViewById<View>(R.id.btnFollow).visibility = View.GONE
                    itemView.findViewById<View>(R.id.videoImg).visibility = View.VISIBLE
                    // Winner rows take their image and ids from winners_data.video, not from the
                    // top-level video.
                    Glide.with(this@NotificationAdpter.context).load(mNotification.winners_data?.video?.image_path)
                        .into(itemView.findViewById<View>(R.id.videoImg) as ImageView)
                    (itemView.findViewById<View>(R.id.videoImg) as ImageView).setOnClickListener(View.OnClickListener {
                        navigateToVideoDetails(
                            mNotification.winners_data?.video?.video_id
                        )
                    })
                    itemView.findViewById<LinearLayout>(R.id.mContent).setOnClickListener(View.OnClickListener {
                        navigateToVideoComment(mNotification.winners_data?.video?.video_id)
                    })
                    (itemView.findViewById<View>(R.id.ivProfilePicture) as CircularImageView).setOnClickListener { navigateToProfile(mNotification.user?.user_id) }
                } else if (mNotification.type_id.equals("video_highlighted", ignoreCase = true)) {
                    // Here the row body goes to the search feed screen, while the thumbnail still
                    // opens the video.
                    similarField = this@NotificationAdpter.context.getString(R.string.video_added_highlights)
                    itemView.findViewById<View>(R.id.btnFollow).visibility = View.GONE
                    itemView.findViewById<View>(R.id.videoImg).visibility = View.VISIBLE
                    Glide.with(this@NotificationAdpter.context).load(mNotification.video?.image_path)
                        .placeholder(R.drawable.placeholder)
                        .into(itemView.findViewById<View>(R.id.videoImg) as ImageView)
                    (itemView.findViewById<View>(R.id.videoImg) as ImageView).setOnClickListener(View.OnClickListener { navigateToVideoDetails(mNotification.video?.video_id) })
                    itemView.findViewById<LinearLayout>(R.id.mContent).setOnClickListener(View.OnClickListener {
                        navigateToExplore()
                    })
                    (itemView.findViewById<View>(R.id.ivProfilePicture) as CircularImageView).setOnClickListener { navigateToProfile(mNotification.user?.user_id) }
                } else if (mNotification.type_id.equals("comment_mention", ignoreCase = true)) {
                    // Builds the prefix label plus the unescaped comment text; the comment's own
                    // video supplies the thumbnail and the ids.
                    val text = SpannableString(
                        this@NotificationAdpter.context.getString(R.string.mentioned_in_comment) + " " +
                                StringEscapeUtils.unescapeJava(mNotification.comment?.text)
                    )
                    // Each @ followed by letters or digits gets a ClickableSpan. The match stops
                    // at the first other character, so in @ab_c only @ab is marked.
                    val matcher = Pattern.compile("[@][a-zA-Z0-9]+").matcher(text)
                    while (matcher.find()) {
                        val clickableSpan: ClickableSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                            }
                        }
                        text.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    similarField = text.toString()
                    itemView.findViewById<View>(R.id.btnFollow).visibility = View.GONE
                    itemView.findViewById<View>(R.id.videoImg).visibility = View.VISIBLE
                    Glide.with(this@NotificationAdpter.context).load(mNotification.comment?.video?.image_path)
                        .into(itemView.findViewById<View>(R.id.videoImg) as ImageView)
                    (itemView.findViewById<View>(R.id.videoImg) as ImageView).setOnClickListener(View.OnClickListener {
                        navigateToVideoDetails(
                            mNotification.comment?.video?.video_id
                        )
                    })
                    itemView.findViewById<LinearLayout>(R.id.mContent).setOnClickListener(View.OnClickListener {
                        navigateToVideoComment(mNotification.comment?.video?.video_id)
                    })
                    (itemView.findViewById<View>(R.id.ivProfilePicture) as CircularImageView).setOnClickListener { navigateToProfile(mNotification.user?.user_id) }
                } else if (mNotification.type_id.equals("comment_like", ignoreCase = true)) {
                    // Same handling as a mention, with the liked-comment prefix instead.
                    val text = SpannableString(
                        this@NotificationAdpter.context.getString(R.string.liked_comment) + " " +
                                StringEscapeUtils.unescapeJava(mNotification.comment?.text)
                    )
                    val matcher = Pattern.compile("[@][a-zA-Z0-9]+").matcher(text)
                    while (matcher.find()) {
                        val clickableSpan: ClickableSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                            }
                        }
                        text.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    similarField = text.toString()
                    itemView.findViewById<View>(R.id.btnFollow).visibility = View.GONE
                    itemView.findViewById<View>(R.id.videoImg).visibility = View.VISIBLE
                    Glide.with(this@NotificationAdpter.context).load(mNotification.comment?.video?.image_path)
                        .into(itemView.findViewById<View>(R.id.videoImg) as ImageView)
                    (itemView.findViewById<View>(R.id.videoImg) as ImageView).setOnClickListener(View.OnClickListener {
                        navigateToVideoDetails(
                            mNotification.comment?.video?.video_id
                        )
                    })
                    itemView.findViewById<LinearLayout>(R.id.mContent).setOnClickListener(View.OnClickListener {
                        navigateToVideoComment(mNotification.comment?.video?.video_id)
                    })
                    (itemView.findViewById<View>(R.id.ivProfilePicture) as CircularImageView).setOnClickListener { navigateToProfile(mNotification.user?.user_id) }
                } else if (mNotification.type_id.equals("audio_like", ignoreCase = true)) {
                    // Two spaces separate the label from the beat title, and a trailing space
                    // comes before the age label.
                    similarField = this@NotificationAdpter.context.getString(R.string.liked_beat) + "  " + StringEscapeUtils.unescapeJava(mNotification.audio?.title) + " "
                    itemView.findViewById<View>(R.id.btnFollow).visibility = View.GONE
                    itemView.findViewById<View>(R.id.videoImg).visibility = View.VISIBLE
                    // Right after this load, the play icon is set on the thumbnail and its click
                    // handler is cleared, so a handler from an earlier binding cannot remain.
                    Glide.with(this@NotificationAdpter.context).load(mNotification.video?.image_path)
                        .into(itemView.findViewById<View>(R.id.videoImg) as ImageView)
                    (itemView.findViewById<View>(R.id.videoImg) as ImageView).setImageBitmap(null)
                    (itemView.findViewById<View>(R.id.videoImg) as ImageView).setImageResource(R.drawable.ic_play)
                    (itemView.findViewById<View>(R.id.videoImg) as ImageView).setOnClickListener(null)
                    // The body opens the signed-in user's profile by id; if there is no current
                    // user, a null id is passed.
                    itemView.findViewById<LinearLayout>(R.id.mContent).setOnClickListener(View.OnClickListener { navigateToProfile(currentUser?.user_id?.toString()) })
                    (itemView.findViewById<View>(R.id.ivProfilePicture) as CircularImageView).setOnClickListener { navigateToProfile(mNotification.user?.user_id) }
                } else itemView.findViewById<LinearLayout>(R.id.mContent).setOnClickListener { perfomAction(mNotification) }
                // Puts the name in bold, then the type text, then the age in grey. For example,
                // diff 3 with the hour unit shows 3 directly followed by that unit string.
                val html= "<b>"+title+"</b>"+ " " +similarField+ " "+ "<font color='grey'>"+diff+add+"</font>"
                (itemView.findViewById<View>(R.id.tvNotification) as TextView).setText(Html.fromHtml(html) , TextView.BufferType.SPANNABLE);
            }
        }
    }

    /**
     * Holds the progressBar1 view of a loading row.
     */
    class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var progressBar: ProgressBar

        init {
            progressBar = v.findViewById(R.id.progressBar1)
        }
    }

    /**
     * Holds the headerTxt view that onBindViewHolder fills with the today or earlier label.
     */
    class HeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var textView: TextView

        init {
            textView = v.findViewById(R.id.headerTxt)
        }
    }

    /**
     * Must be called after each requested page has been handled; otherwise the scroll check never
     * calls onLoadMore again.
     */
    fun setLoaded() {
        loading = false
    }

    override fun getItemCount(): Int {
        return notification.size
    }

    /**
     * Can be set after construction, because the scroll listener reads this field each time it
     * fires.
     */
    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener
    }

    /**
     * Long ids are turned into strings, so both overloads put the same USER_ID string argument.
     */
    fun navigateToProfile(userId: Long?) = navigateToProfile(userId?.toString())
    /**
     * Always goes to the other-user profile destination, even for the signed-in user's own id,
     * unlike redirectToProfilePage.
     */
    fun navigateToProfile(userId: String?) {
        val bundle = Bundle()
        bundle.putString("USER_ID", userId)
        parentFragment.findNavController().navigate(R.id.fragmentProfileOtherUser, bundle)
    }

    fun navigateToVideoDetails(videoId: String?) {
        val bundle = Bundle()
        // WEEK_NUMBER is fixed at -1. VIDEO_ID goes in through putSerializable here, while
        // navigateToVideoComment uses putString under the same key.
        bundle.putInt("WEEK_NUMBER", -1)
        bundle.putSerializable("VIDEO_ID", videoId)
        parentFragment.findNavController().navigate(R.id.fragmentVideoDetails, bundle)
    }

    fun navigateToVideoComment(videoId: String?) {
        val bundle = Bundle()
        bundle.putString("VIDEO_ID", videoId)
        parentFragment.findNavController().navigate(R.id.fragmentComments, bundle)
    }

    fun navigateToExplore() {
        // Navigates with no arguments.
        parentFragment.findNavController().navigate(R.id.fragmentSearchfeed)
    }

    /**
     * Runs after the field initializers above and assigns currentUser. The prefs!! throws if the
     * app's prefs is null.
     */
    init {

        // The cast requires the application class to be BOTWApp.
        val prefs = (context.applicationContext as BOTWApp).prefs

        currentUser = prefs!!.user
        // Paging only works if a LinearLayoutManager, or a subclass of it, is set before the
        // adapter is built; otherwise no scroll listener is added.
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView,
                                        dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    totalItemCount = linearLayoutManager!!.itemCount
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                    // With 20 items and last visible position 18, 20 <= 18 + 2, so a load starts;
                    // at position 17 it does not. Every scroll event re-checks, upward ones
                    // included.
                    if (!loading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                        // End has been reached
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener!!.onLoadMore()
                        }
                        // Set even when no listener is attached, so the check stays off until
                        // setLoaded is called.
                        loading = true
                    }
                }
            })
        }
    }

    /**
     * Only writes a debug log entry under TAG.
     */
    private fun acceptRequest(notification: NotificationEntity?) {
        Log.d(TAG, "acceptRequest called")
    }

    /**
     * Maps exact lowercase type_id values to destinations; unknown types do nothing. Any
     * exception, including the one from the !! on a null notification, is printed and dropped.
     */
    private fun perfomAction(notification: NotificationEntity?) {
        try {
            // The contest_reminder branch casts context to HomeActivity; with any other context
            // the cast throws into the catch below.
            when (notification!!.type_id) {
                "follow" -> redirectToProfilePage(notification)
                "allwinner_of_week" -> redirectToWinnerGallery(notification)
                "allhighlighted" -> redirectToHighlights(notification)
                "video_like" -> redirectToVideoPage(notification)
                "contest_reminder" -> run { (context as HomeActivity).loadFragments(3) }
                "comment_video" -> redirectToCommentPage(notification)
                "follow_confirm" -> redirectToProfilePage(notification)
                "follow_waiting" -> redirectToProfilePage(notification)
                "winner_of_week" -> redirectToWinnerGallery(notification)
                "video_featured" -> redirectToVideoPage(notification)
                "video_highlighted" -> redirectToHighlights(notification)
                "followervideopost" -> redirectToVideoPage(notification)
                "feed_mini_like" -> {
                    // Opens comments the same way redirectToCommentPage does, with the video id in
                    // the bundle given to navigate.
                    val fragmentComments = FragmentComments()
                    val bundle = Bundle()
                    bundle.putString("VIDEO_ID", notification.video?.video_id)
                    fragmentComments.arguments = bundle
                    fragmentComments.setTargetFragment(parentFragment, 109)
                    parentFragment.findNavController().navigate(R.id.fragmentComments, bundle)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the id is the user's own, it goes to the own-profile destination with FLAG_BACK set to
     * true; any other id goes to the other-user profile. Ids are compared as strings. A null
     * notification user_id never matches, so it leads to the other-user profile with a null
     * USER_ID. A missing currentUser or current user id throws, which the catch stops.
     */
    private fun redirectToProfilePage(notification: NotificationEntity) {
        try {
            if (notification.user_id?.toString() == currentUser!!.user_id!!.toString()) {
                val fragmentProfile: Fragment = FragmentProfile()
                val bundle = Bundle()
                bundle.putBoolean("FLAG_BACK", true)
                fragmentProfile.arguments = bundle
                parentFragment.findNavController().navigate(R.id.fragmentProfile, bundle)
            } else {
                val fragmentOtherUserProfile = FragmentOtherUserProfile()
                val bundle = Bundle()
                bundle.putString("USER_ID", notification.user_id?.toString())
                fragmentOtherUserProfile.arguments = bundle
                parentFragment.findNavController().navigate(R.id.fragmentProfileOtherUser, bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the winner gallery with no arguments; the notification is not read.
     */
    private fun redirectToWinnerGallery(notification: NotificationEntity?) {
        try {
            val fragmentWinnerGallery: Fragment = FragmentWinnerGallery()
            parentFragment.findNavController().navigate(R.id.fragmentWinnerGallery)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the highlights screen with no arguments; the notification is not read.
     */
    private fun redirectToHighlights(notification: NotificationEntity?) {
        try {
            parentFragment.findNavController().navigate(R.id.fragmentHighlightVideos)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the same bundle as navigateToVideoDetails; a null notification or video passes a null
     * VIDEO_ID.
     */
    private fun redirectToVideoPage(notification: NotificationEntity?) {
        try {
            val bundle = Bundle()
            bundle.putInt("WEEK_NUMBER", -1)
            bundle.putSerializable("VIDEO_ID", notification?.video?.video_id)
            parentFragment.findNavController().navigate(R.id.fragmentVideoDetails, bundle)
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Passes the video id to the comments destination; 109 is the request code set on the created
     * fragment.
     */
    private fun redirectToCommentPage(notification: NotificationEntity) {
        try {
            val fragmentComments = FragmentComments()
            val bundle = Bundle()
            bundle.putString("VIDEO_ID", notification.video?.video_id)
            fragmentComments.arguments = bundle
            fragmentComments.setTargetFragment(parentFragment, 109)
            parentFragment.findNavController().navigate(R.id.fragmentComments, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a yes/no dialog titled with the app name; because it is not cancelable, back presses
     * and outside touches leave it open. Only Yes calls doDeleteNotification, after dismissing;
     * the neutral No button just dismisses.
     */
    private fun handleConfirmationAlert(context: Context, alertMessage: String, notifi: NotificationEntity) {
        try {
            val title = context.getString(R.string.app_name)
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setTitle(title)
            alertDialog.setMessage(alertMessage)
            alertDialog.setCancelable(false)
            alertDialog.setNeutralButton(context.getString(R.string.common_No)) { dialog, which -> dialog.dismiss() }
            alertDialog.setPositiveButton(context.getString(R.string.common_Yes)) { dialog, which ->
                dialog.dismiss()
                doDeleteNotification(notifi)
            }
            alertDialog.create().show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun doDeleteNotification(notifi: NotificationEntity) {

    }

    /**
     * TAG labels this adapter's Log output.
     */
    companion object {
        private const val TAG = "NotificationAdpter"
    }
}

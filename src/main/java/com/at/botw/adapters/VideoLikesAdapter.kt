/*
 * Shows the users who liked a video in a paged RecyclerView list, where a null entry is drawn as a
 * loading spinner row. The constructor reads the signed-in user from the app prefs. It also
 * attaches a scroll listener that calls the registered OnLoadMoreListener once the last visible
 * row is within two of the end. It then sets loading, so the listener fires only once until
 * setLoaded is called. Tapping a user row opens the own profile screen when its id matches the
 * signed-in user, and otherwise opens another user's profile with that id.
 */
package com.at.botw.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.fragments.FragmentOtherUserProfile
import com.at.botw.fragments.FragmentProfile
import com.at.botw.interfaces.OnLoadMoreListener
import com.at.botw.remote.entities.LikesUserVideo
import com.at.botw.remote.entities.User
import com.at.botw.widgets.CircularImageView
import com.bumptech.glide.Glide
import org.apache.commons.text.StringEscapeUtils

class VideoLikesAdapter(
    context: Context,
    private val videoLikesList: List<LikesUserVideo?>,
    recyclerView: RecyclerView,
    private val parentFragment: Fragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var totalItemCount = 0
    private var lastVisibleItem = 0
    private val VIEW_ITEM = 1
    /**
     * getItemViewType chooses VIEW_ITEM (1) for a liked user and VIEW_PROG (0) for a spinner row.
     */
    private var VIEW_PROG = 0
    private val visibleThreshold = 2
    private var loading = false
    private var onLoadMoreListener: OnLoadMoreListener? = null
    private var currentUser: User?

    init {
        // Throws if the application context is not BOTWApp or its prefs is null, because of the
        // !!.
        val manager = (context.applicationContext as? BOTWApp)?.prefs!!
        currentUser = manager.user
        // Scroll paging is wired only when the layout manager is a LinearLayoutManager or a
        // subclass of it.
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
            // Request the next page once the list is scrolled close to its end
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    totalItemCount = linearLayoutManager!!.itemCount
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                    // Example: with 20 items, last visible position 18 gives 20 <= 20, so a load
                    // is requested; position 17 gives 20 <= 19 and nothing happens.
                    if (!loading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener!!.onLoadMore()
                        }
                        // Set even when no listener is registered, so later scrolls request
                        // nothing until setLoaded resets it.
                        loading = true
                    }
                }
            })
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry marks the spinner row shown while the next page loads.
        return if (videoLikesList[position] != null) VIEW_ITEM else VIEW_PROG
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        if (viewType == VIEW_ITEM) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_following, parent, false)
            vh = FollowerViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.progress_item, parent, false)
            vh = ProgressViewHolder(v)
        }
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FollowerViewHolder) {
            val userVideo = videoLikesList[position]
            val holder1 = holder
            holder1.tvName.text =
                StringEscapeUtils.unescapeJava(userVideo?.user?.full_name)
            // Reset to GONE first, because a recycled holder may still show the previous row's
            // badge.
            holder1.imgEndorsed.visibility = View.GONE
            if (userVideo?.user?.is_endorsed == true) {
                holder1.imgEndorsed.visibility = View.VISIBLE
            }
            userVideo?.user?.user_image?.let {
                Glide.with(BOTWApp.context!!).load(
                    userVideo.user?.user_image
                ).placeholder(R.drawable.placeholder).into(holder1.ivProfilePicture)
            } ?: run {
                // With no image URL, the placeholder is loaded explicitly so a recycled view drops
                // the previous row's picture.
                Glide.with(BOTWApp.context!!).load(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .into(holder1.ivProfilePicture)
            }
            // Stores the entry so the click listener set up in init acts on the row that is
            // currently bound.
            holder1.setVideoLike(userVideo)
        } else {
            val holder1 = holder as ProgressViewHolder
            holder1.progressBar.isIndeterminate = true
        }
    }

    /**
     * Must be called after a page finishes loading, otherwise onLoadMore is never requested again.
     */
    fun setLoaded() {
        loading = false
    }

    override fun getItemCount(): Int {
        return videoLikesList.size
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener
    }

    class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var progressBar: ProgressBar

        init {
            progressBar = v.findViewById(R.id.progressBar1)
        }
    }

    /**
     * Declared inner so it can read the adapter's currentUser and parentFragment.
     */
    inner class FollowerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvName: TextView
        var imgEndorsed: ImageView
        var ivProfilePicture: CircularImageView
        private var videoLike: LikesUserVideo? = null
        fun getVideoLike(): LikesUserVideo? {
            return videoLike
        }

        fun setVideoLike(videoLike: LikesUserVideo?) {
            this.videoLike = videoLike
        }

        init {
            tvName = v.findViewById(R.id.tvName)
            imgEndorsed = v.findViewById(R.id.imgEndorsed)
            ivProfilePicture = v.findViewById(R.id.ivProfilePicture)
            v.setOnClickListener {
                // When the liked user's id equals the signed-in user's id, the own profile opens
                // with FLAG_BACK set; any other id opens the other-user profile.
                if (videoLike?.user?.userId == currentUser?.user_id) {
                    val mArgs = Bundle()
                    mArgs.putBoolean("FLAG_BACK", true)
                    val myObj = FragmentProfile()
                    myObj.arguments = mArgs
                    parentFragment.findNavController()
                        .navigate(R.id.fragmentProfile, mArgs)
                } else {
                    val mArgs = Bundle()
                    // USER_ID is passed as a string, or as null when the entry or its user id is
                    // null.
                    mArgs.putString("USER_ID", videoLike?.user?.user_id?.toString())
                    val myObj = FragmentOtherUserProfile()
                    myObj.arguments = mArgs
                    parentFragment.findNavController()
                        .navigate(R.id.fragmentProfileOtherUser, mArgs)
                }
            }
        }
    }
}

/*
 * Shows a leaderboard of Beat entries as rows with rank, unescaped name, photo and like count, and
 * calls a load-more callback as scrolling nears the end. Paging is a handshake:
 * initRecyclerListener must run after the RecyclerView has a LinearLayoutManager, the scroll
 * listener sets loading when it fires, and the caller calls setLoaded once more items have
 * arrived. In top-fan mode each row shows a star that works as a vote button, gated on watch time.
 * Name taps and vote taps go through one click listener held in the companion object, which every
 * instance shares.
 */
package com.at.botw.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.models.Beat
import com.at.botw.utils.PrefsManager
import com.bumptech.glide.Glide
import com.qintong.library.InsLoadingView

import org.apache.commons.text.StringEscapeUtils

class LeagueAdapter(
    var context: Context?,
    var list: MutableList<Beat>,
    var parentFragment: Fragment
) : RecyclerView.Adapter<LeagueAdapter.ViewHolder>() {
    /**
     * Number of rows left below the last visible one at which the next page is requested.
     */
    private val visibleThreshold = 2
    private var lastVisibleItem: Int = 0
    private var totalItemCount: Int = 0
    /**
     * While true, scrolling requests no further pages. Only setLoaded clears it.
     */
    private var loading: Boolean = false
    private var onLoadMoreListener: OnLoadMoreLeaderBoardListener? = null

    /**
     * Set only by setIsTopFan and never cleared, so the mode lasts for the adapter's lifetime.
     * Call it before rows are bound.
     */
    private var isTopFun = false
    fun setLoaded() {
        loading = false
    }

    fun setIsTopFan() {
        isTopFun = true
    }

    fun clear() {
        // Assigns a new empty ArrayList instead of emptying the old list, so a list the caller
        // passed in keeps its items.
        list = ArrayList()
    }


    fun initRecyclerListener(recyclerView: RecyclerView?) {
        // With any other layout manager, or a null view, no listener is added and load-more never
        // fires.
        if (recyclerView?.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    totalItemCount = linearLayoutManager.itemCount
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                    // Example: with 20 items and row 18 the last visible, 20 <= 18 + 2, so the
                    // next page is requested. With row 17 the last visible, 20 > 19 and nothing
                    // happens.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener!!.onLoadMoreLeaderBoard()
                        }
                        // Set even when no listener is registered, so later scrolls stay quiet
                        // until setLoaded is called.
                        loading = true
                    }

                }
            })
        }
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreLeaderBoardListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LeagueAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_league_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val name = list[position].full_name
        val image = list[position].user_image
        val likeCount = list[position].total_like
        holder.noTxt.text = list[position].leaderboard_position.toString()
        holder.userNameTxt.text = StringEscapeUtils.unescapeJava(name)
        holder.likeTxt.text = likeCount

        // Top-fan mode always shows the star. Otherwise the icon reflects whether this beat is
        // already liked.
        if (isTopFun) {
            holder.votesImg.setImageResource(R.drawable.ic_star)
        } else if (list[position].is_like) {
            holder.votesImg.setImageResource(R.drawable.ic_like_count)
        } else {
            holder.votesImg.setImageResource(R.drawable.ic_like)
        }

        // requireNotNull throws if the adapter was built with a null context.
        Glide.with(requireNotNull(context))
            .load(image)
            .placeholder(R.drawable.placeholder)
            .into(holder.userImg as ImageView)

        holder.userImg.setOnClickListener {
            val bundle = Bundle()
            // Hands the whole list and the tapped index to the stories screen. The cast needs list
            // to be an ArrayList at runtime, which clear() keeps true.
            bundle.putParcelableArrayList("EXTRA_VIDEOS", list as ArrayList<Beat>)
            bundle.putInt("EXTRA_POSITION", position)
            parentFragment.findNavController().navigate(R.id.fragmentAllStories, bundle)
        }

        holder.userNameTxt.setOnClickListener {
            // A listener must be set through setOnItemClickListener before any name is tapped. The
            // two false flags mark this as neither a photo click nor a like click.
            sLeagueItemClickListener!!.onLeagueItemClick(list[position], position, it, false, false)
        }

        if (isTopFun) {
            holder.votesImg.setOnClickListener {
                val prefsManager = PrefsManager(context!!)
                // Stored watch time is looked up by video_id, and the 30-second threshold below is
                // checked against it.
                val vidTime = prefsManager.getVideoSec(list[position].video_id)
                // A vote only counts after at least 30 seconds of the video were watched
                if (vidTime < 30) {
                    Toast.makeText(BOTWApp.context, "Watch this video in order to vote for it!", Toast.LENGTH_LONG).show()
                } else {

                    // Only a beat that is not yet liked gets the optimistic update: the count in
                    // the view goes up by one, the icon switches, and the listener is called with
                    // isLikeClick true. The Beat's own is_like is not changed here.
                    if (list[position].is_like == false) {
                        try {
                            // likeCount is the Beat's string, so "41" shows as "42". A non-numeric
                            // count throws, is caught and leaves the text as it was, while the
                            // icon change and the callback still happen.
                            holder.likeTxt.text = (likeCount.toLong() + 1).toString()
                        } catch (ex: Exception) {

                        }
                        holder.votesImg.setImageResource(R.drawable.ic_like_count)
                        sLeagueItemClickListener!!.onLeagueItemClick(list[position], position, it, false, true)
                    }

                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var noTxt: TextView = view.findViewById(R.id.noTxt)
        var userNameTxt: TextView = view.findViewById(R.id.userNameTxt)
        var userImg: InsLoadingView = view.findViewById(R.id.userImg)
        var likeTxt: TextView = view.findViewById(R.id.likeTxt)
        var votesImg: ImageView = view.findViewById(R.id.votesImg)
    }

    interface LeagueItemClickListener {
        fun onLeagueItemClick(
            beat: Beat, position: Int, view: View, isUserImageClick: Boolean,
            isLikeClick: Boolean
        )
    }

    interface OnLoadMoreLeaderBoardListener {
        fun onLoadMoreLeaderBoard()
    }

    fun setOnItemClickListener(clickListener: LeagueItemClickListener?) {
        sLeagueItemClickListener = clickListener
    }

    companion object {
        /**
         * Static, so it is shared by every LeagueAdapter. Setting it through any one instance
         * replaces it for all of them.
         */
        var sLeagueItemClickListener: LeagueAdapter.LeagueItemClickListener? = null
    }
}

/*
 * Lists weeks of videos, one row per entry, and each row holds a two-column grid of that week's
 * videos run by its own ChildVideosOfWeekAdapter. Binding a row sets the week title, picks a
 * banner ad or hides the ad slot, builds the child adapter and wires the header button to the
 * shared listener. Holders are remembered as they are created, so pauseVideo can reach every child
 * grid.
 */
package com.at.botw.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.interfaces.OnExplorerVideoChildClickListener
import com.at.botw.remote.entities.VideosByWeekData
import com.at.botw.utils.UtilsBotw

class ParentVideosOfWeekAdapter(
    private val videosDataList: List<VideosByWeekData?>,
    private val onExplorerVideoChildClickListener: OnExplorerVideoChildClickListener?
) : RecyclerView.Adapter<ParentVideosOfWeekAdapter.ViewHolder>() {
    /**
     * Points at the child adapter from the most recent bind only; earlier rows keep their own
     * adapters on their grids.
     */
    var childAdapter: ChildVideosOfWeekAdapter? = null

    var loading = false
    var currentActiveVideoItem = -1
    /**
     * Every holder ever created, kept so pauseVideo can reach the grids of recycled and off-screen
     * rows as well as visible ones.
     */
    private val createdHolders = mutableSetOf<ViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_winners_gallery_parent, parent, false
        )
        val holder = ViewHolder(view)
        createdHolders.add(holder)
        return holder
    }

    override fun getItemCount(): Int {
        return videosDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = videosDataList[position]
        holder.textView.text = BOTWApp.context?.getString(R.string.feed_week_no) + " " + data?.week_no
        // A new manager is made on each bind, since one LayoutManager cannot be attached to two
        // RecyclerViews at once.
        val layoutManager: GridLayoutManager = GridLayoutManager(BOTWApp.context, 2)

        // Only weeks with at least one video touch the ad slot. Positions 0 and 3 get the first
        // banner unit, positions 6, 9, 12 and onward get the second, and every other position
        // hides the slot.
        if (data?.videos != null && data?.videos!!.size>0) {
            when {
                (position % 3 == 0 && position < 6) -> {
                    println("show banner after 4 video")
                    UtilsBotw.showBannerAD(BOTWApp.context, holder.adContainer,BOTWApp.context?.getString(R.string.Android_Banner_Weekly_Highlights_1))
                }
                (position % 3 == 0) -> {
                    print("show banner after 8 video")
                     UtilsBotw.showBannerAD(BOTWApp.context, holder.adContainer,BOTWApp.context?.getString(R.string.Android_Banner_Weekly_Highlights_2))

                }
                else -> {
                    holder.adContainer.visibility = View.GONE
                }
            }

        }

        //set child video
        val videos = data?.videos ?: emptyList()
        val week = data?.week_no
        childAdapter = ChildVideosOfWeekAdapter(videos,  onExplorerVideoChildClickListener,week)
        holder.recyclerView.layoutManager = layoutManager
        holder.recyclerView.adapter = childAdapter

        holder.ivMenu.setOnClickListener {
            // Reports the week only when it has videos and a week number; the second argument is
            // always null here.
            if (!data?.videos.isNullOrEmpty()) {
                if(data?.week_no != null){
                    onExplorerVideoChildClickListener?.onClickVgHeader(data?.week_no!!, null)
                }
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tvWeekTitle)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rvChildVideos)
        val ivMenu: Button = itemView.findViewById(R.id.ivMenu)
        val adContainer: ViewGroup = itemView.findViewById(R.id.adContainer)

        init {
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    fun setLoaded() {
        loading = false
    }

    /**
     * Reaches the grid of every row holder this adapter has created. Does nothing before the first bind.
     */
    fun pauseVideo() {
        createdHolders.forEach { (it.recyclerView.adapter as? ChildVideosOfWeekAdapter)?.pauseVideo() }
    }
}

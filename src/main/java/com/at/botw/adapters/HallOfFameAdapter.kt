/*
 * Binds each week's hall-of-fame entry to a row with the week number, the audio title, a play
 * button and a two-column nested grid of that week's winning videos. Taps on the play image and on
 * the loader spinner go to the optional listener, which gets the track's download URL and the
 * image view. Every holder the adapter inflates is recorded. This lets pauseVideo reach each row's
 * grid adapter, whether or not that row is bound at the moment.
 */
package com.at.botw.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.interfaces.OnHallOfFameChildClickListener
import com.at.botw.remote.entities.HallofFameWeekRespData
import com.at.botw.remote.entities.Videos
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import eu.gsottbauer.equalizerview.EqualizerView

class HallOfFameAdapter(
    private val dataList: List<HallofFameWeekRespData>,
    private val onHallOfFameChildClickListener: OnHallOfFameChildClickListener?
) :
    RecyclerView.Adapter<HallOfFameAdapter.ViewHolder>()
{
    var loading = false
    /**
     * Reassigned on every bind, so it refers to the grid adapter of the row bound most recently,
     * not to any particular week.
     */
    var childAdapter: ChildVideosOfWeekAdapter ? =null
    var currentActiveVideoItem = -1
    /**
     * Holders are added once in onCreateViewHolder and never removed, so the set grows with the
     * number of holders RecyclerView inflates, not with the size of dataList.
     */
    private val createdHolders = mutableSetOf<ViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_hall_of_fame_parent, parent, false)
        val holder = ViewHolder(v)
        createdHolders.add(holder)
        return holder
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = dataList[position]
        val audio = data.audio
        holder.audioTitleTxt.text = audio?.title
        holder.tvWeekTitle.text = BOTWApp.context?.getString(R.string.feed_week_no) + " ${data.weekNumber}"

        val equalizerView = holder.equalizer
        // A recycled holder may still have its bars animating from an earlier row, so every bind
        // starts from stopped bars.
        equalizerView?.stopBars()

        holder.audioPlayImage.setOnClickListener {
            // The URL is null whenever the week has no audio or no track data, and it is passed on
            // as it is.
            onHallOfFameChildClickListener?.onClickPlayAudio(data.audio?.audio_trackdata?.download_url, holder.audioPlayImage)
        }

        holder.musicLoaderProgressBar.setOnClickListener {
            // The listener is told first, then the row switches back to the play icon locally
            // without waiting for any answer from the listener.
            onHallOfFameChildClickListener?.onClickMusicLoader()
            holder.musicLoaderProgressBar.visibility = View.GONE
            holder.audioPlayImage.visibility = View.VISIBLE
            holder.audioPlayImage.setImageResource(R.drawable.ic_play)
        }

        holder.uploadRL.visibility = View.GONE

        // Order in the grid: first, second, allstar, third
        val videoList = arrayListOf<Videos>()
        // A null videos leaves the grid empty, and a week with fewer than four winners leaves its
        // missing slots out. The tag is written onto the entity objects themselves, so it stays on
        // the items in dataList.
        data.videos?.let {
            it.first?.let { v -> v.hallOfFameType = "first"; videoList.add(v) }
            it.second?.let { v -> v.hallOfFameType = "second"; videoList.add(v) }
            it.allstar?.let { v -> v.hallOfFameType = "allstar"; videoList.add(v) }
            it.third?.let { v -> v.hallOfFameType = "third"; videoList.add(v) }
        }

        // The second argument is null, so this adapter gives the grid no click listener. A new
        // grid adapter and layout manager are built on every bind and replace whatever the
        // recycled holder held.
        childAdapter = ChildVideosOfWeekAdapter(videoList, null, data.weekNumber )
        val recyclerView = holder.recyclerView
        recyclerView.layoutManager = GridLayoutManager(BOTWApp.context, 2)
        recyclerView.adapter = childAdapter
    }


    fun setLoaded() {
        loading = false
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rvChildVideos)
        val tvWeekTitle: TextView = itemView.findViewById(R.id.tvWeekTitle)
        val adContainer: ViewGroup = itemView.findViewById(R.id.adContainer)
        val uploadRL: ViewGroup = itemView.findViewById(R.id.uploadRL)
        val audioTitleTxt: TextView = itemView.findViewById(R.id.audioFullNameTxt)
        val audioPlayImage: ImageView = itemView.findViewById(R.id.audioPlayImage)
        var musicProgressBar: CircularProgressBar = itemView.findViewById(R.id.musicProgressBar)
        val musicLoaderProgressBar: ProgressBar = itemView.findViewById(R.id.musicLoaderProgressBar)
        val equalizer: EqualizerView ? = itemView.findViewById(R.id.equalizer)
        init{
            // The grid sits inside the outer list, so its own nested scrolling is off and scroll
            // gestures go to the parent.
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * Reaches the grid of every row holder this adapter has created.
     */
    fun pauseVideo() {
        // The safe cast skips any holder whose grid has no ChildVideosOfWeekAdapter attached yet.
        createdHolders.forEach { (it.recyclerView.adapter as? ChildVideosOfWeekAdapter)?.pauseVideo() }
    }

}

/*
 * Shows a list of audio entries, each row with title, description, like count, a like toggle, a
 * delete menu and a play button. Every row shares the adapter's single MediaPlayer. The adapter
 * remembers the last pressed play button and the id of the playing entry, so a press on another
 * row stops the current track and resets its icon before the new one loads. Likes and list
 * refreshes go to the two callbacks. Deletion runs DeleteBeatUseCase through executeAndThen, and a
 * 200 code triggers the refresh.
 */
package com.at.botw.adapters

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.at.botw.R
import com.at.botw.remote.entities.AudioEntity
import com.at.botw.usecases.DeleteBeatUseCase
import com.at.botw.utils.executeAndThen

/**
 * items is only read by position. funRefresh runs after a successful delete, and funLike receives
 * the tapped entry's audio_id, or 0 when it is null.
 */
class UserBeatsAdapter(
    private val items: List<AudioEntity>,
    val context : Context,
    val funRefresh : () -> Unit,
    private val funLike : (audio_id : Int) -> Unit
) : RecyclerView.Adapter<UserBeatsAdapter.ViewHolder>() {

    /**
     * Each bind replaces the player's info and completion listeners, so they always belong to the
     * most recently bound row.
     */
    val mp: MediaPlayer = MediaPlayer()
    private val SOUNDCLOUD_API_KEY = "YOUR_SOUNDCLOUD_API_KEY"
    /**
     * Together with track_playing, this marks the row started last: its icon is reset on any play
     * press, and the id decides whether a press only stops the track.
     */
    var playBtnPrev: ImageView? = null
    var track_playing : Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_beat, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])


    }

    /**
     * Any recycled row stops and resets the shared player, even when it is not the row playing.
     * Failures are only printed.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        try {
            if (mp.isPlaying)
                mp.stop()
            mp.reset()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val likeBtn: ImageView = itemView.findViewById(R.id.likeBtn)
        val moreBtn: ImageView = itemView.findViewById(R.id.moreBtn)
        val playBtn: ImageView = itemView.findViewById(R.id.playBtn)
        val titleTv: TextView = itemView.findViewById(R.id.titleTv)
        val descTv: TextView = itemView.findViewById(R.id.descTv)
        val likeCountTv: TextView = itemView.findViewById(R.id.likeCountTv)
        var context : Context = itemView.context!!
        fun bind(item: AudioEntity) {

            // A reused view may still show the pause icon from an earlier entry, so each bind
            // resets it.
            playBtn.setImageResource(R.drawable.play_s)


            mp.setOnInfoListener(MediaPlayer.OnInfoListener { mp, what, extra ->
                System.out.println("what $what")
                System.out.println("extra $extra")

                false
            })

            mp.setOnCompletionListener {
                System.out.println("mp complete")
            }

            // A null is_like shows the inactive icon.
            if(item.is_like == true){
                likeBtn.setImageResource(R.drawable.like_active)
            }else {
                likeBtn.setImageResource(R.drawable.like)
            }
            likeBtn.setOnClickListener {
                funLike(item.audio_id ?: 0)
            }

            moreBtn.setOnClickListener {
                val menu = PopupMenu(context, it)
                menu.menu.add("Delete")

                // Delete is the only menu entry, so the clicked item is ignored. Returning true
                // marks the click as consumed.
                menu.setOnMenuItemClickListener { _ ->
                    executeAndThen(
                        fuc = DeleteBeatUseCase(),
                        param = item.audio_id?.toString(),
                        { base ->
                            if (base?.code != null && base.code == 200) {
                                // Any code other than 200, including a null response, falls to the
                                // failure toast.
                                funRefresh()
                                Toast.makeText(context, "Beat has been removed", Toast.LENGTH_LONG)
                                    .show()
                            } else {
                                Toast.makeText(context, "Ups...", Toast.LENGTH_LONG).show()

                            }
                        },
                        { e ->
                            Toast.makeText(context, "Ups...", Toast.LENGTH_LONG).show()

                        })


                    true
                }


                menu.show()

            }

            playBtn.setOnClickListener {
                // A missing or empty preview URL means the entry cannot be played yet, so only a
                // message is shown.
                if(item.audio_trackdata?.preview_url.isNullOrEmpty()){
                    Toast.makeText(itemView.context,context.getString(R.string.beat_processing),Toast.LENGTH_LONG).show()
                }else {
                    // Example: with track 5 playing, pressing row 5 again gives false and playback
                    // just stops. Pressing row 7 gives true, and row 7 starts after the stop. When
                    // nothing is playing, isplay stays true.
                    var isplay = true
                    if (mp.isPlaying) {
                        isplay = track_playing != item.audio_id
                        mp.pause()
                        try {
                            mp.reset()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // This is cleared in both cases and set again only when a new track starts.
                    track_playing = null

                    playBtnPrev?.setImageResource(R.drawable.play_s)


                    if (isplay) {
                        playBtnPrev = playBtn
                        track_playing = item.audio_id
                        try {
                            if(item.audio_trackdata?.preview_url.isNullOrEmpty()) {
                                playBtn.setAlpha(0.3f)
                            } else {
                                playBtn.setAlpha(1.0f)

                                // A reset is needed before setDataSource because the player may be
                                // preparing or finished, not playing, and so was not reset above.
                                mp.reset()
                                mp.setDataSource(
                                    context,
                                    Uri.parse(item.audio_trackdata?.preview_url)
                                )
                                // AudioAttributes exist only from API 21. Older devices set the
                                // stream type instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    val attributes = AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_MEDIA)
                                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                        .build()
                                    mp.setAudioAttributes(attributes)
                                } else {
                                    mp.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                }

                                mp.setOnPreparedListener { mp ->
                                    mp.start()
                                    playBtn.setImageResource(R.drawable.pause_s)


                                }


                                // The pause icon appears only when preparation finishes, through
                                // the prepared listener set just before.
                                mp.prepareAsync()
                            }

                        } catch (e: Exception) {
                            // On a setup failure the row looks idle again, but track_playing and
                            // playBtnPrev still point to it.
                            playBtn.setImageResource(R.drawable.play_s)
                            playBtn.setAlpha(1f)
                            e.printStackTrace()
                        }


                    }
                }
            }

            titleTv.text = item.title
            descTv.text = item.description
            // A null total shows 0.
            likeCountTv.text = item.total_like?.toString() ?: "0"
        }


    }
}

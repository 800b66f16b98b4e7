/*
 * Callbacks through which pager pages pass user actions to the host: likes with their page
 * position, sharing, playing a page's player, and pausing video or stopping feed audio.
 */
package com.at.botw.adapters

import android.view.View
import com.at.botw.models.Beat
import com.at.botw.utils.ExoPlayerUtils
import com.google.android.exoplayer2.SimpleExoPlayer

interface MainPagerListener {
    fun onClickLike()
    fun onClickComment()
    fun doPostLike(beat: Beat, isLike: Boolean = false, position:Int)
    fun doSharing(beat: Beat)
    fun playVideo1(beat: Beat, holder: View, player1: SimpleExoPlayer?, exoPlayerUtils: ExoPlayerUtils?, pos:
    Int)

    fun pauseVideo()
    fun stopHomefeedAudio()
}

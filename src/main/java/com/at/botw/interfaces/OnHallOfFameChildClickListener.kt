/*
 * Callback contract for hall-of-fame rows' audio playback and loader.
 */
package com.at.botw.interfaces

import android.widget.ImageView

interface OnHallOfFameChildClickListener {
    fun onClickPlayAudio(audioURL: String?, audioImagePlay: ImageView)
    fun onClickMusicLoader()
}

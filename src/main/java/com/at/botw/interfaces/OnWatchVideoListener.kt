package com.at.botw.interfaces

interface OnWatchVideoListener {
    /**
     * Takes no arguments, so implementers must already know the video.
     */
    fun onStartWatchVideo()
}

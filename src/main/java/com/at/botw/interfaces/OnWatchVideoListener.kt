/*
 * Single-method callback, so a lambda can stand for it.
 */
package com.at.botw.interfaces

fun interface OnWatchVideoListener {
    fun onStartWatchVideo()
}

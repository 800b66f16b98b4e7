/*
 * Serializable callback receiving a loaded, possibly null, beats list.
 */
package com.at.botw.interfaces

import com.at.botw.remote.entities.AudioEntity

import java.io.Serializable

interface OnLoadingBeatsListListener : Serializable {
    fun onBeatsLoaded(beatsList: List<AudioEntity>?)

}

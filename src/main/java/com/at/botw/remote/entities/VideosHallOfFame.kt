/*
 * Holds four optional videos named first, second, third and allstar, each null by default; it does
 * not implement Serializable.
 */
package com.at.botw.remote.entities

data class VideosHallOfFame (
    val first: Videos? = null,
    val second: Videos? = null,
    val third: Videos? = null,
    val allstar: Videos? = null
)

package com.at.botw.fragments

/**
 * Intent extra keys; each key string equals its constant's name.
 */
val EXTRA_START_PLAYING = "EXTRA_START_PLAYING"
val EXTRA_VIDEO = "EXTRA_VIDEO"

package com.at.botw.videomanage.meta

import android.view.View

/** The list row whose video is playing: its position and the view that started it. */
data class CurrentItemMetaData(val positionOnList: Int, val currentItemView: View)

/*
 * adjustSize writes into the layout params the largest size that keeps the video's aspect ratio
 * inside the given area. Any zero or negative size leaves the params as they are.
 */
package com.at.botw.videoview

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import kotlin.math.min

/** SurfaceView that takes the largest size with the video's aspect ratio inside a given area. */
class ResizeSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    SurfaceView(context, attrs, defStyle) {

    fun adjustSize(surfaceWidth: Int, surfaceHeight: Int, videoWidth: Int, videoHeight: Int) {
        if (videoWidth <= 0 || videoHeight <= 0 || surfaceWidth <= 0 || surfaceHeight <= 0) return
        // Example: an area of 1080x1920 and a 1280x720 video give scale = min(0.84375, 2.667) =
        // 0.84375, so the view becomes 1080x607.
        val scale = min(surfaceWidth.toFloat() / videoWidth, surfaceHeight.toFloat() / videoHeight)
        val params = layoutParams
        params.width = (videoWidth * scale).toInt()
        params.height = (videoHeight * scale).toInt()
        layoutParams = params
    }
}

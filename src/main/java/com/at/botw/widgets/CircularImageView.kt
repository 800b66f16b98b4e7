/*
 * Rebuilds the circle on every draw from the current size, centred, with a radius of half the
 * shorter side, and clips the canvas to it while the image is drawn. save and restore keep the
 * clip from affecting anything drawn afterwards.
 */
package com.at.botw.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A round image view for avatars: draws its image clipped to a circle. */
class CircularImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val circle = Path()

    override fun onDraw(canvas: Canvas) {
        circle.reset()
        circle.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(circle)
        super.onDraw(canvas)
        canvas.restore()
    }
}

/*
 * Calls onSimpleOrientationChanged only when the rounded quarter position differs from the last
 * one reported; unknown orientation is skipped.
 */
package com.at.botw.camera

import android.content.Context
import android.view.OrientationEventListener

/** Reduces the sensor's degrees to four positions (0: 0°, 1: 90°, 2: 180°, 3: 270°) and reports only changes. */
abstract class SimpleOrientationListener(context: Context) : OrientationEventListener(context) {

    private var lastPosition = -1

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        // Rounds to the nearest quarter: 46° gives 91/90 = 1, and 350° gives 395/90 = 4, which % 4
        // folds back to 0.
        val position = ((orientation + 45) / 90) % 4
        if (position != lastPosition) {
            lastPosition = position
            onSimpleOrientationChanged(position)
        }
    }

    abstract fun onSimpleOrientationChanged(orientation: Int)
}

/*
 * Registers itself as its own holder's callback. The camera preview starts once the surface exists
 * and restarts on each size or format change. A null camera turns every step into a no-op, and
 * exceptions are only printed.
 */
package com.at.botw.camera

import android.content.Context
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView

/** Shows the camera's live picture; the preview follows the surface's life cycle. */
@Suppress("DEPRECATION")
class CameraPreview(context: Context?, private val camera: Camera?) : SurfaceView(context), SurfaceHolder.Callback {

    init {
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            camera?.setPreviewDisplay(holder)
            camera?.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // With no surface there is nothing to restart.
        if (holder.surface == null) return
        try {
            camera?.stopPreview()
            camera?.setPreviewDisplay(holder)
            camera?.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {}
}

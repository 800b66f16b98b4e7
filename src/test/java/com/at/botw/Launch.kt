/*
 * Starts the stub server, launches the splash screen and follows the activities it leads to for up
 * to 6000 ms. It then prints the reached activity's name, visible texts and visible controls, and
 * draws its window into a PNG under target/screenshots. Native graphics mode and a fixed 360x640dp
 * xhdpi screen give real pixels at a known size.
 */
package com.at.botw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start command (README): the replacement server and the launcher activity; prints the first screen that
 *  settles and saves a screenshot. Outside surefire's *Test includes, so it runs only when asked for. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launch {
    @Test fun start() {
        AppRun.server()
        val splash = AppRun.launch(SplashActivity::class.java)
        val screen = AppRun.follow(splash, 6000)
        println("ACTIVITY: ${screen.javaClass.name}")
        println("TEXTS: " + AppRun.texts(screen).joinToString(" | "))
        val controls = mutableListOf<String>()
        // Walks shown views depth first. A view is listed when it has a named id and is a button,
        // text field, image or clickable view, with its non-blank text added for TextViews.
        fun walk(v: View) {
            if (!v.isShown) return
            // getResourceEntryName throws for ids that have no resource entry, and runCatching
            // turns that into no name.
            val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            if (id != null && (v is Button || v is EditText || v is ImageView || v.hasOnClickListeners()))
                controls += "${v.javaClass.simpleName}#$id" + ((v as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { "('$it')" } ?: "")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        val decor = screen.window.decorView
        walk(decor)
        println("CONTROLS: " + controls.joinToString(" | "))
        // The bitmap takes the decor view's laid-out size, so drawing the decor captures the whole
        // window.
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        val out = File("target/screenshots/launch.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT: ${out.absolutePath}")
    }
}

/*
 * Adds one progress overlay on top of the activity's content view and removes it again.
 * showProgress does nothing while an overlay is shown, and hideProgress does nothing when none is.
 */
package com.at.botw

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

/** Base of the app's activities: a full-screen progress overlay that blocks touches while shown. */
open class BaseActivity : AppCompatActivity() {

    private var progressOverlay: View? = null

    fun showProgress() {
        if (progressOverlay != null) return
        val content = findViewById<ViewGroup>(android.R.id.content)
        progressOverlay = layoutInflater.inflate(R.layout.layout_progress_overlay, content, false).apply {
            // Clickable, so taps are consumed by the overlay instead of reaching the views
            // beneath.
            isClickable = true
            content.addView(this)
        }
    }

    fun hideProgress() {
        progressOverlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        progressOverlay = null
    }
}

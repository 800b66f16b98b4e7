/*
 * Shows the welcome screen with its action bar hidden and records a screen view through the app's
 * analytics on creation. A click on the "get started" label reaches navigateLogin through
 * mCommonClickListener, a MultiClickBouncerListener built with 700L. navigateLogin opens
 * LoginActivity, copies a TARGET_URL extra across when one was passed in, closes this screen and
 * stores the welcome-page flag in preferences.
 */
package com.at.botw.newapp.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView

import com.at.botw.BOTWApp
import com.at.botw.BaseActivity
import com.at.botw.R
import com.at.botw.newapp.login.LoginActivity
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.PrefsManager

class WelcomeActivity : BaseActivity() {
    private lateinit var botwApp: BOTWApp
    private lateinit var lblGetStarted: TextView
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any exception during setup is only printed, so the screen stays open with whatever steps
        // ran before the failure.
        try {
            super.onCreate(savedInstanceState)
            // Window features must be requested before setContentView, or Android throws.
            window.requestFeature(Window.FEATURE_ACTION_BAR)
            setContentView(R.layout.activity_welcome)
            supportActionBar?.hide()
            mContext = this
            botwApp = this.application as BOTWApp
            lblGetStarted = this.findViewById(R.id.lblGetStarted)
            lblGetStarted.setOnClickListener(mCommonClickListener)
            botwApp.firebaseAnalytics!!.logEvent("welcome_screen", null)
            botwApp.fbLogPageView(mContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Property initializers run at construction, so this listener already exists when onCreate
     * attaches it.
     */
    private val mCommonClickListener = object : MultiClickBouncerListener(700L) {
        public override fun onMultibouncedClick(v: View) {
            when (v.id) {
                R.id.lblGetStarted -> {
                    navigateLogin()
                }
            }
        }
    }

    private fun navigateLogin() {
        try {
            println("SOP navigateLogin")
            val intent = Intent(mContext, LoginActivity::class.java)
            if (this.intent.hasExtra("TARGET_URL")) {
                intent.putExtra("TARGET_URL", this.intent.getStringExtra("TARGET_URL"))
            }
            println("SOP Start Login Activity")
            startActivity(intent)
            finish()

            // finish() only schedules closing, so this write still runs.
            PrefsManager(mContext).putBoolean(PrefsManager.KEY_WELCOME_PAGE, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

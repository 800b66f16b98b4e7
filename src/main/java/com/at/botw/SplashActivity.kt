/*
 * Startup screen that decides which screen the app opens. onCreate reads the welcome flag,
 * prepares the home directory and requests a messaging token in the background. If a saved token
 * and user id exist, it fetches the user: success stores it and opens HomeActivity, while failure
 * goes through navigate. Without those credentials it also goes through navigate, which after a
 * delay opens LoginActivity once the welcome page has been seen, otherwise WelcomeActivity.
 */
package com.at.botw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Window
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.newapp.login.LoginActivity
import com.at.botw.newapp.welcome.WelcomeActivity
import com.at.botw.remote.entities.UserResp
import com.at.botw.usecases.GetUserUseCase
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.executeAndThen
import com.google.firebase.messaging.FirebaseMessaging

class SplashActivity : BaseActivity() {

    companion object {
        /**
         * Delay in milliseconds before navigate starts the next screen, so 1000 gives one second.
         */
        private const val SPLASH_DURATION = 1000
    }

    private val TAG = SplashActivity::class.java.name
    private var botwApp: BOTWApp? = null
    private var mContext: Context? = null
    private var prefsManager: PrefsManager? = null
    var getUserUseCase = GetUserUseCase()
    var prefManager: PrefsManager? = null
    /**
     * Read from KEY_WELCOME_PAGE with a default of false, so a fresh install goes to
     * WelcomeActivity.
     */
    private var flagWelcome: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("test", "onCreate")
        prefManager = PrefsManager(this)
        flagWelcome = prefManager!!.getBoolean(PrefsManager.KEY_WELCOME_PAGE, false)

        try {
            // Feature requests must come before setContentView, or the framework throws.
            window.requestFeature(Window.FEATURE_ACTION_BAR)
            setContentView(R.layout.activity_splash)
            supportActionBar?.hide()
            mContext = this
            botwApp = application as BOTWApp

            botwApp!!.createHomeDirectory()
            prefsManager = PrefsManager(mContext!!)

            try{
                // The token arrives asynchronously into UtilsBotw.DEVICE_TOKEN; startup does not
                // wait for it, and a failed fetch is only logged.
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                                return@addOnCompleteListener
                            }

                            // Get new FCM registration token
                            UtilsBotw.DEVICE_TOKEN = task.result
                        }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Both stored values must be non-null before the user fetch is tried.
            if (prefManager?.getToken() != null && prefManager?.getUserId() != null) {
                getUserUseCase.executeAndThen(prefManager?.getUserId(), { resp: UserResp? ->
                    val app = application as BOTWApp
                    val user = resp?.data
                    prefManager?.saveUser(user)
                    val intent = Intent(mContext, HomeActivity::class.java)
                    app.setUserLogin(true)
                    // Passes the launching intent's TARGET_URL extra on to HomeActivity unchanged.
                    if (getIntent().hasExtra("TARGET_URL"))
                        intent.putExtra("TARGET_URL", getIntent().getStringExtra("TARGET_URL"))
                    startActivity(intent)
                    finish()
                }, { t ->
                    navigate("")
                })
            } else
                navigate("")

        } catch (e: Exception) {

            e.printStackTrace()
        }

    }

    /**
     * With the empty string that onCreate passes, no TARGET_URL extra is added; finish keeps the
     * splash out of the back stack.
     */
    private fun navigate(videoURL: String?) {
        Handler().postDelayed({
            val intent = Intent(mContext, if (flagWelcome) LoginActivity::class.java else WelcomeActivity::class.java)
            if (videoURL != null && videoURL.isNotEmpty())
                intent.putExtra("TARGET_URL", videoURL)
            startActivity(intent)
            finish()
        }, SPLASH_DURATION.toLong())


    }
}

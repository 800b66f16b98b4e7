package com.at.botw

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** Runs the app as a user does: the replacement server up, activities started as the app starts them. */
object AppRun {

    val app: BOTWApp get() = RuntimeEnvironment.getApplication() as BOTWApp

    /** The replacement server, started once and set back to its seed state. */
    fun server() {
        StubServer.start(); StubServer.reset()
        // ApiClient's interceptor keeps the prefs of the first test's application; give it this test's.
        (com.at.botw.remote.ApiClient.retrofitNewApi.callFactory() as okhttp3.OkHttpClient).interceptors
            .filterIsInstance<com.at.botw.remote.RequestAuthInterceptor>().forEach { it.prefManager = app.prefs }
    }

    /** A session saved on the device, as a login leaves it: token, user id and user in the prefs. */
    fun signIn(email: String, password: String) {
        var login: com.at.botw.remote.entities.LoginResp? = null
        com.at.botw.utils.executeAndThen(com.at.botw.usecases.LoginUseCase(),
            com.at.botw.remote.entities.LoginReq(email, password, "device-1", null), { login = it }, { throw it })
        waitFor { login != null }
        app.prefs.saveToken(login!!.data!!.auth_token)
        app.prefs.saveUserId(login!!.data!!.user!!.user_id.toString())
        app.prefs.saveUser(login!!.data!!.user)
    }

    /** HomeActivity reached from SplashActivity with a saved session of [email]. */
    fun home(email: String = "mc.flow@botw.test", password: String = "flow1234", intent: android.content.Intent? = null): com.at.botw.newapp.home.HomeActivity {
        signIn(email, password)
        return reach(launch(SplashActivity::class.java, intent), com.at.botw.newapp.home.HomeActivity::class.java)
    }

    /** The screen the home's nav host shows. */
    fun shown(home: com.at.botw.newapp.home.HomeActivity): androidx.fragment.app.Fragment? =
        (home.supportFragmentManager.findFragmentById(R.id.navHostFragment) as androidx.navigation.fragment.NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The row at [pos] of [rv], scrolled into view. */
    fun row(rv: androidx.recyclerview.widget.RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        waitFor { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Lets the main looper and the app's background work run until [done] holds (or the time is up). */
    fun waitFor(timeoutMs: Long = 8000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Lets [ms] of the app's clock go by. */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun <A : Activity> launch(cls: Class<A>, intent: android.content.Intent? = null): A =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Follows the activities that [from] (or the application) starts, until [until] holds or the time is up. */
    fun follow(from: Activity, timeoutMs: Long = 8000, until: (Activity) -> Boolean = { false }): Activity {
        var current = from
        waitFor(timeoutMs) {
            val next = shadowOf(current).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next != null) current = launch(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
            until(current)
        }
        return current
    }

    fun <A : Activity> reach(from: Activity, cls: Class<A>, timeoutMs: Long = 8000): A =
        cls.cast(follow(from, timeoutMs) { cls.isInstance(it) })!!

    /** The texts of the views shown on the screen of [activity]. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts of the views shown under [root]. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Each of [views] is on screen and no two of them cover the same pixels. */
    fun apart(vararg views: View): Boolean {
        val rects = views.map { v -> android.graphics.Rect().also { if (!v.isShown || !v.getGlobalVisibleRect(it)) it.setEmpty() } }
        return rects.none { it.isEmpty } && rects.indices.none { i -> (i + 1 until rects.size).any { android.graphics.Rect.intersects(rects[i], rects[it]) } }
    }
}

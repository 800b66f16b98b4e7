/*
 * Drives a signed-in HomeActivity under Robolectric against the stub server and checks what a user
 * sees when they tap the bottom bar, read the toolbar badges, sit through ads, skip the intro,
 * follow links and tap push notifications. The helpers turn gestures into view clicks followed by
 * passing time on AppRun. Expected values come from StubServer.state() rather than fixed numbers,
 * so the assertions follow the server data. Links and pushes reach the app in one of two ways: as
 * a fresh launch, or, for a Home that is already running, through deliver, which hands the intent
 * to onNewIntent the way the system does for a singleTask activity.
 */
package com.at.botw

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.at.botw.fragments.FragmentHomefeed
import com.at.botw.fragments.FragmentNotification
import com.at.botw.fragments.FragmentProfile
import com.at.botw.fragments.FragmentSearchfeed
import com.at.botw.fragments.FragmentVideoDetails
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.newapp.login.LoginActivity
import com.at.botw.services.MyFirebaseMessagingService
import com.at.botw.utils.PrefsManager
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

/** Home shell: tabs, toolbar counters, ads, first-run intro, deep links and push notifications. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    /**
     * Every test assumes the server data it starts from, such as three unread messages for user 2,
     * so AppRun.server() must run before each one.
     */
    @Before fun server() = AppRun.server()

    /** Taps the bottom-bar item [id] as a finger would. */
    private fun tab(home: HomeActivity, id: Int) {
        // The bar's first child is the menu view, which holds one item view per entry. Clicking
        // that item view runs the bar's own click handling, and first throws
        // NoSuchElementException when no item has the id.
        val items = home.findViewById<BottomNavigationView>(R.id.bottomNavigation).getChildAt(0) as ViewGroup
        (0 until items.childCount).map { items.getChildAt(it) }.first { (it as MenuView.ItemView).itemData.itemId == id }.performClick()
        // Lets 300 ms pass before the caller looks at the screen.
        AppRun.pass(300)
    }

    /** The screen shows video [id] from the server, as the video details destination. */
    private fun showsVideo(home: HomeActivity, id: Long) {
        // The expected description is read from the server's video record, and the !! fails the
        // test at once if the id is not in the stub data.
        val description = StubServer.state().videos[id]!!.description
        // Waits for both the VIDEO_ID argument and the loaded description. The asserts below
        // repeat each condition, so a timeout ends in the specific check that did not hold.
        AppRun.waitFor { AppRun.shown(home)?.arguments?.getString("VIDEO_ID") == "$id" && AppRun.texts(home).any { it.contains(description) } }
        assertEquals(R.id.fragmentVideoDetails, Navigation.findNavController(home, R.id.navHostFragment).currentDestination?.id)
        assertTrue(AppRun.shown(home) is FragmentVideoDetails)
        assertEquals("$id", AppRun.shown(home)!!.arguments!!.getString("VIDEO_ID"))
        assertTrue(AppRun.texts(home).any { it.contains(description) })
    }

    /** The system hands a new intent to the running (singleTask) HomeActivity. */
    private fun deliver(home: HomeActivity, intent: Intent) {
        // Runs onNewIntent on the existing instance, which is how a link or push reaches a Home
        // already on the back stack. No new activity is created.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, intent)
        AppRun.pass(300)
    }

    /**
     * The Search, Notifications and Home tabs must each show their fragment class and leave their
     * item selected. Then the profile picture in the bottom bar opens the profile tab with user
     * 2's name. The record item starts Agreement2Activity instead of navigating, so the selection
     * stays on the profile.
     */
    @Test fun eachTabOpensItsScreenAndTheProfilePictureOpensTheProfileTab() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        val bar = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        for ((id, screenClass) in listOf(R.id.fragmentSearchfeed to FragmentSearchfeed::class.java,
                R.id.fragmentNotifications to FragmentNotification::class.java, R.id.fragmentHomefeed to FragmentHomefeed::class.java)) {
            tab(home, id)
            AppRun.waitFor { screenClass.isInstance(AppRun.shown(home)) }
            assertTrue(screenClass.isInstance(AppRun.shown(home)))
            assertEquals(id, bar.selectedItemId)
        }
        home.findViewById<View>(R.id.vgBottomBar).findViewById<View>(R.id.ivProfilePicture).performClick()
        // The test takes user 2 as the signed-in account, and its full_name must appear once the
        // profile has loaded.
        val name = StubServer.state().users[2L]!!.full_name
        AppRun.waitFor { AppRun.shown(home) is FragmentProfile && AppRun.texts(home).contains(name) }
        assertEquals(R.id.fragmentProfile, bar.selectedItemId)
        assertTrue(AppRun.texts(home).contains(name))
        tab(home, R.id.fragment_record)
        // nextStartedActivity takes the most recent start recorded by the shadow, which here is
        // the one made by the record tap.
        assertEquals(Agreement2Activity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals(R.id.fragmentProfile, bar.selectedItemId)
    }

    /**
     * Badge texts must equal counts worked out from server state for user 2: unread messages (3 in
     * the stub data) and unseen notifications. Opening the notifications tab clears the unseen
     * ones on the server, so that badge hides while the messages badge stays.
     */
    @Test fun toolbarBadgesShowTheServersUnreadCountsAndHideAtZero() {
        val st = StubServer.state()
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        // The unread-messages badge sits in the toolbar of the screen shown, beside its chat icon.
        fun messages() = home.findViewById<View>(R.id.tbHeader).findViewById<TextView>(R.id.unreadMessagesTv)
        // Looked up once on the activity and kept across the tab change, whereas messages()
        // searches again on every call.
        val notifications = home.findViewById<TextView>(R.id.unseenNotificationsTv)
        val unreadMessages = st.msgs.count { it.to == 2L && !it.read }
        val unseen = st.notifs.count { it.to == 2L && !it.seen }
        AppRun.waitFor { messages().text == "$unreadMessages" && notifications.text == "$unseen" }
        assertEquals(3, unreadMessages)
        assertEquals("3", messages().text.toString())
        assertEquals("$unseen", notifications.text.toString())
        assertTrue(unseen > 0 && messages().isShown && notifications.isShown)
        tab(home, R.id.fragmentNotifications)
        AppRun.waitFor { !notifications.isShown }
        // Zero here shows the app told the server the notifications were seen; hiding the badge on
        // screen alone would not pass.
        assertEquals(0, st.notifs.count { it.to == 2L && !it.seen })
        assertFalse(notifications.isShown)
        assertTrue(messages().isShown)
    }

    /**
     * Ads are checked through the log lines the app writes in its ad callbacks. The ad on the
     * first tab change must be shown and dismissed before the notifications screen counts as
     * reached, and the banner must have a response. Playing videos on the details screen must in
     * time log a reward.
     */
    @Test fun adsLoadAtOnceShowNothingAndTheCodeAfterEachRuns() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        val banner = home.findViewById<AdView>(R.id.adView)
        fun logged(message: String) = ShadowLog.getLogs().any { it.msg == message }
        tab(home, R.id.fragmentNotifications)
        AppRun.waitFor { logged("The ad was dismissed.") && AppRun.shown(home) is FragmentNotification }
        // A non-null responseInfo means the banner's load request came back.
        assertNotNull(banner.responseInfo)
        assertTrue(logged("The ad was shown.") && logged("The ad was dismissed."))
        assertTrue(AppRun.shown(home) is FragmentNotification)
        deliver(home, Intent(Intent.ACTION_VIEW, Uri.parse("https://contest-site.example/video/102")))
        showsVideo(home, 102)
        // Watching videos on the details screen brings a rewarded ad within six plays.
        repeat(6) {
            // Each round first checks the log, so clicking stops once a reward is logged: at most
            // six plays, fewer when the reward comes early.
            if (!logged("The user earned the reward.")) {
                val list = home.findViewById<RecyclerView>(R.id.rvDetailVideos)
                // Plays the first row's video on the details list, and the !! fails the test if
                // that row is not laid out.
                list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.vgVideoContainer).performClick()
                // Waits up to 3000 ms per play; the result of each wait is ignored, and only the
                // assert after the loop decides.
                AppRun.waitFor(3000) { logged("The user earned the reward.") }
            }
        }
        assertTrue(logged("The user earned the reward."))
    }

    /**
     * On a first launch the intro overlay shows five pages with distinct, non-empty titles and
     * gets them back after the activity is recreated. Tapping Skip stores the first-time flag as
     * true, so a later start through the splash screen shows no intro.
     */
    @Test fun firstStartShowsTheIntroUntilItIsSkippedAndLaterStartsSkipIt() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        val intro = home.findViewById<View>(R.id.rlIntroduction)
        assertTrue(intro.isShown)
        val pager = home.findViewById<ViewPager>(R.id.pager)
        assertEquals(5, pager.adapter!!.count)
        // Each page shows its own title over the feed.
        val titles = (0 until 5).map { page ->
            pager.setCurrentItem(page, false)
            AppRun.pass(300)
            // ViewPager moves between pages by scrolling, so the page on screen is the
            // IntroFragment whose view's left edge equals the pager's scrollX. first fails if none
            // matches.
            AppRun.texts(home.supportFragmentManager.fragments.filterIsInstance<HomeActivity.IntroFragment>().first { it.view?.left == pager.scrollX }.requireView())
        }
        // The titles list is the assert message, so a failure prints what was found.
        assertTrue(titles.toString(), titles.all { it.isNotEmpty() } && titles.distinct().size == 5)
        // Rebuilt by the system, the screen gets its pages back.
        val rebuilt = Robolectric.buildActivity(HomeActivity::class.java, home.intent).setup().recreate().get()
        val pages = rebuilt.supportFragmentManager.fragments.filterIsInstance<HomeActivity.IntroFragment>()
        assertTrue(pages.isNotEmpty() && pages.all { AppRun.texts(it.requireView()).isNotEmpty() })
        home.findViewById<View>(R.id.tvSkip).performClick()
        assertFalse(intro.isShown)
        // The flag is read with false as the default, so true can only come from the skip having
        // written it.
        assertTrue(AppRun.app.prefs.getBoolean(PrefsManager.KEY_FIRST_TIME_LAUNCH, false))
        // Starting at the splash screen and following on to Home runs the normal start path that
        // reads the flag.
        val again = AppRun.reach(AppRun.launch(SplashActivity::class.java), HomeActivity::class.java)
        assertFalse(again.findViewById<View>(R.id.rlIntroduction).isShown)
    }

    /**
     * A share link whose target_url is an encoded watch URL is opened while logged out. Home sends
     * the user to login with the video id, and after sign-in that video opens. A plain /video/<id>
     * link delivered afterwards opens another video.
     */
    @Test fun videoLinkOpensTheVideoAndGoesThroughLoginWhenLoggedOut() {
        // Uri.encode escapes the inner URL so that it stays a single query parameter of the share
        // link.
        val shared = "https://contest-site.example/video/share?target_url=" + Uri.encode("https://contest-site.example/watch?videoid=MTAy")
        val login = AppRun.reach(AppRun.launch(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(shared))), LoginActivity::class.java)
        // The video id reaches login as the TARGET_URL extra, and the Home reached after sign-in
        // must then show that video.
        assertEquals("102", login.intent.getStringExtra("TARGET_URL"))
        login.findViewById<EditText>(R.id.etEmail).setText("mc.flow@botw.test")
        login.findViewById<EditText>(R.id.etPassword).setText("flow1234")
        login.findViewById<View>(R.id.btnLoginDone).performClick()
        val home = AppRun.reach(login, HomeActivity::class.java)
        showsVideo(home, 102)
        deliver(home, Intent(Intent.ACTION_VIEW, Uri.parse("https://contest-site.example/video/201")))
        showsVideo(home, 201)
    }

    /**
     * A getter, so each use reads the shadow of the current application's NotificationManager.
     */
    private val manager get() = shadowOf(AppRun.app.getSystemService(NotificationManager::class.java))

    /** A push handed to the app's messaging service; returns the intent that a tap on its notification starts. */
    private fun push(vararg data: Pair<String, String>): Intent {
        // The snapshot taken before the push lets single below find exactly the one notification
        // this push posted; it fails on none or on several.
        val before = manager.allNotifications.toSet()
        // Each pair becomes a data entry of the message. The service is built by Robolectric and
        // its onMessageReceived is called directly.
        val message = RemoteMessage.Builder("x@fcm")
        data.forEach { message.addData(it.first, it.second) }
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message.build())
        val posted = manager.allNotifications.single { it !in before }
        assertEquals("channel_01", posted.channelId)
        // The notification text must be the push's message field.
        assertEquals(data.toMap()["message"], posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        AppRun.pass(1000)
        // savedIntent is the Intent wrapped by the notification's PendingIntent. The caller
        // launches or delivers it to act out the tap.
        return shadowOf(posted.contentIntent).savedIntent
    }

    /**
     * Checks three push types for a second account. A video_like tap opens that video in a new
     * Home. A follow_waiting tap shows a dialog whose accept button makes the follow on the server
     * and clears the request. A contest_reminder delivered to the running Home shows the tips
     * message.
     */
    @Test fun pushPostsANotificationWhoseTapOpensTheScreenOfItsType() {
        AppRun.home("quiet.storm@botw.test", "storm1234")
        val st = StubServer.state()
        val liked = push("type" to "video_like", "message" to "Lena Lyric liked your video", "user_id" to "3", "video_id" to "103")
        val home = AppRun.launch(HomeActivity::class.java, liked)  // Home was left; the tap starts a fresh one
        showsVideo(home, 103)
        // A link handed to this Home afterwards opens its own video.
        deliver(home, Intent(Intent.ACTION_VIEW, Uri.parse("https://contest-site.example/video/201")))
        showsVideo(home, 201)
        // The request is taken from server data, so noti_id names a notification the server knows;
        // user 5 is the account signed in here.
        val request = st.notifs.first { it.type == "follow_waiting" && it.to == 5L }
        AppRun.launch(HomeActivity::class.java, push("type" to "follow_waiting", "message" to "Lena Lyric wants to follow you", "user_id" to "3", "noti_id" to "${request.id}"))
        AppRun.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() } == "Lena Lyric wants to follow you" }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Lena Lyric wants to follow you", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting must add "3>5" to follows, and the same key must leave requests.
        AppRun.waitFor { st.follows.contains("3>5") }
        assertTrue(st.follows.contains("3>5") && !st.requests.contains("3>5"))
        // Delivered to the running Home rather than launched, so the dialog opens over the screen
        // already shown.
        deliver(home, push("type" to "contest_reminder", "message" to "The week's battle closes tonight"))
        assertEquals(home.getString(R.string.tips_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // One posted notification per push sent in this test.
        assertEquals(3, manager.allNotifications.size)
    }

    /**
     * The process starts straight at HomeActivity with a saved session, so splash and login never
     * run. A push intent must still open its video and leave the watermark file in app storage. A
     * link in a second launch must open its video only once.
     */
    @Test fun aProcessStartedAtHomeWithASavedSessionOpensAPushAndALinkOnce() {
        AppRun.signIn("quiet.storm@botw.test", "storm1234")  // saved by an earlier run; this one starts at Home
        val pushed = AppRun.launch(HomeActivity::class.java, push("type" to "video_like", "message" to "Lena Lyric liked your video", "user_id" to "3", "video_id" to "103"))
        showsVideo(pushed, 103)
        assertTrue(java.io.File(AppRun.app.filesDir, "BOTW/disk_watermark_64.png").exists())
        val linked = AppRun.launch(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://contest-site.example/video/201")))
        showsVideo(linked, 201)
        // The first back press must reach the home feed and the second must not bring the details
        // screen back, which would happen if the link had opened the video twice.
        linked.onBackPressed()
        AppRun.pass(300)
        assertTrue(AppRun.shown(linked) is FragmentHomefeed)
        linked.onBackPressed()
        AppRun.pass(300)
        assertFalse(AppRun.shown(linked) is FragmentVideoDetails)
    }
}

/*
 * Drives the notifications tab of the home activity under Robolectric against the stub server, and
 * checks both the screen and the server state that the tab changes. Each test logs in with
 * AppRun.home and opens the tab through notifications(), then acts on rows or sends intents. It
 * waits on background loads with AppRun.waitFor before it asserts. Follow edges are strings of the
 * form "a>b" in st.follows and st.requests, where a follows, or asks to follow, b. The
 * notifications addressed to user 2 belong to the first login used here.
 */
package com.at.botw

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.fragments.FragmentComments
import com.at.botw.fragments.FragmentHighlightVideos
import com.at.botw.fragments.FragmentNotification
import com.at.botw.fragments.FragmentOtherUserProfile
import com.at.botw.fragments.FragmentVideoDetails
import com.at.botw.fragments.FragmentWinnerGallery
import com.at.botw.models.NotificationEntity
import com.at.botw.newapp.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer

/** The notifications tab: list, its interstitial and mark as read, follow back, follow requests, opening what a row names. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * Runs before each test. Every test reads and changes StubServer.state(), so the server has to
     * be up before any activity logs in.
     */
    @Before fun server() = AppRun.server()

    /**
     * A getter, not a stored value, so each use reads the current server state.
     */
    private val st get() = StubServer.state()


    /** Taps the notifications tab; its list once the first page is in. */
    private fun notifications(home: HomeActivity): RecyclerView {
        // Gives the freshly logged-in home time to settle before the tab is tapped.
        AppRun.pass(500)
        home.findViewById<View>(R.id.fragmentNotifications).performClick()
        // The fragment is swapped in asynchronously, so its view can be null right after the
        // click.
        AppRun.waitFor { (AppRun.shown(home) as? FragmentNotification)?.view != null }
        val rv = AppRun.shown(home)!!.requireView().findViewById<RecyclerView>(R.id.rvNotification)
        // The first page arrives from the server later than the view. Until then the adapter can
        // be missing or empty.
        AppRun.waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        return rv
    }


    /** Where the first notification that [match]es sits in the list the tab shows (rows of some types look alike). */
    private fun position(home: HomeActivity, match: (NotificationEntity) -> Boolean): Int =
        ReflectionHelpers.getField<List<NotificationEntity?>>(AppRun.shown(home), "notifications").indexOfFirst { it != null && match(it) }

    @Test fun listPagesTheNotificationsAndMarksThemRead() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        val badge = home.findViewById<TextView>(R.id.unseenNotificationsTv)
        // Newest first, with higher ids first on equal times. mine[0] is then the notification
        // expected at the top.
        val mine = st.notifs.filter { it.to == 2L }.sortedWith(compareBy({ -it.time }, { -it.id }))
        // Preconditions of the seed data: more than 20 rows so that the list has to page, and at
        // least one unseen row so that marking as read can be observed.
        assertTrue(mine.size > 20 && mine.any { !it.seen })
        val rv = notifications(home)
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg == "The ad was shown." })
        val newest = st.user(mine[0].actor).full_name
        assertTrue(AppRun.texts(home).any { it.startsWith(newest) })
        // Only the first page is loaded, so the list is shorter than all of the user's
        // notifications.
        assertTrue(rv.adapter!!.itemCount < mine.size)
        // Waits for both the server flags and the badge, because they update on separate paths.
        AppRun.waitFor { st.notifs.none { it.to == 2L && !it.seen } && !badge.isShown }
        assertTrue(st.notifs.none { it.to == 2L && !it.seen })
        assertFalse(badge.isShown)
        // Scrolling to the last row triggers loading of the next page.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        AppRun.waitFor { rv.adapter!!.itemCount > mine.size }
        // Once every notification is loaded, the extra one or two rows are the headers that sit
        // between the items.
        assertTrue(rv.adapter!!.itemCount in mine.size + 1..mine.size + 2)
    }

    /**
     * Moves the seeded times before login, so that the first fetch sees them. For example, at
     * 10:00 today, mine[0] is at 10:00 today and mine[1] is at 23:00 yesterday, one hour before
     * local midnight. The rest are three days old.
     */
    @Test fun oneFromLastEveningIsFiledUnderTheEarlierHeaderNotToday() {
        val now = System.currentTimeMillis() / 1000
        val day = java.text.SimpleDateFormat("dd-MM-yyyy")
        // Formats now as a date and parses it back, which gives local midnight of today in
        // seconds.
        val midnight = day.parse(day.format(java.util.Date(now * 1000)))!!.time / 1000
        val mine = st.notifs.filter { it.to == 2L }.sortedBy { it.id }
        mine.forEach { it.time = now - 3 * 86400 }
        mine[0].time = now
        mine[1].time = midnight - 3600
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        notifications(home)
        val shown = ReflectionHelpers.getField<List<NotificationEntity?>>(AppRun.shown(home), "notifications").take(4)
        // Expected order: the today header, the newest row, the header for older rows, then last
        // evening's row. Items are compared by id and headers by their view type.
        assertEquals(listOf("header_today", "${mine[0].id}", "header_other", "${mine[1].id}"),
            shown.map { if (it!!.notificationViewType == "item") "${it.notification_id}" else it.notificationViewType })
    }

    /**
     * User 2 does not follow user 7 yet, so the row for user 7 must offer Follow.
     */
    @Test fun followBackFollowsOnTheServerAndTurnsTheButton() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        assertFalse("2>7" in st.follows)
        val rv = notifications(home)
        val pos = position(home) { it.type_id == "follow" && it.follower?.user_id == 7L }
        val button = AppRun.row(rv, pos).findViewById<Button>(R.id.btnFollow)
        assertEquals("Follow", button.text.toString())
        button.performClick()
        // Re-reads the row each time, because rebinding after the change can hand out a new view.
        AppRun.waitFor { "2>7" in st.follows && AppRun.row(rv, pos).findViewById<Button>(R.id.btnFollow).text == "Following" }
        assertTrue("2>7" in st.follows)
        assertEquals("Following", AppRun.row(rv, pos).findViewById<Button>(R.id.btnFollow).text.toString())
    }

    /** A follow request arrives as a push; its Confirm/Deny dialog answers it through the legacy script. */
    @Test fun followRequestsAreAcceptedOrDeclinedOnTheServer() {
        // The user logged in here receives notifications with to == 5, so the accepted request
        // should create the edge "3>5".
        val home = AppRun.home("quiet.storm@botw.test", "storm1234")
        AppRun.pass(500)
        val request = st.notifs.first { it.to == 5L && it.type == "follow_waiting" && it.actor == 3L }
        fun push(from: Long, notiId: String, answer: Int) {
            // Extras as a push carries them. The first push names the seeded request by id, and
            // the second passes an empty id.
            val intent = Intent(AppRun.app, HomeActivity::class.java).putExtra("NOTIFICATION_TYPE", "follow_waiting")
                .putExtra("NOTIFICATION_USER_ID", "$from").putExtra("NOTIFICATION_ITEM_ID", "5")
                .putExtra("NOTIFICATION_NOTI_ID", notiId).putExtra("NOTIFICATION_MESSAGE", "wants to follow you")
            // onNewIntent is not public, so it is called by reflection on the running activity.
            ReflectionHelpers.callInstanceMethod<Unit>(home, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, intent))
            (ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).getButton(answer).performClick()
        }
        // Confirm: the request turns into a follow, and the requester gets a follow_confirm
        // notification.
        push(3, "${request.id}", DialogInterface.BUTTON_POSITIVE)
        AppRun.waitFor { "3>5" in st.follows }
        assertTrue("3>5" in st.follows && "3>5" !in st.requests)
        assertTrue(st.notifs.any { it.to == 3L && it.actor == 5L && it.type == "follow_confirm" })
        // Adds a pending request from user 7 directly on the server, so that Deny has something to
        // remove.
        st.requests.add("7>5")
        push(7, "", DialogInterface.BUTTON_NEGATIVE)
        AppRun.waitFor { "7>5" !in st.requests }
        // Deny only drops the request and never creates the follow.
        assertTrue("7>5" !in st.requests && "7>5" !in st.follows)
    }

    @Test fun eachRowOpensWhatItNames() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        val nav = Navigation.findNavController(home, R.id.navHostFragment)
        // A var, because the list view is rebuilt each time the tab comes back after a pop.
        var rv = notifications(home)
        fun open(type: String, view: Int): Fragment {
            // Clicks the named view inside the first row of [type]. The tapped view differs
            // between types, for example the avatar of a follow row.
            AppRun.row(rv, position(home) { it.type_id == type }).findViewById<View>(view).performClick()
            assertTrue(AppRun.waitFor { AppRun.shown(home) !is FragmentNotification })
            val opened = AppRun.shown(home)!!
            nav.popBackStack()
            // After the pop, waits until the tab is back and has reloaded its rows, before the
            // next lookup uses them.
            AppRun.waitFor { (AppRun.shown(home) as? FragmentNotification)?.view?.findViewById<RecyclerView>(R.id.rvNotification)?.adapter?.itemCount ?: 0 > 0 }
            rv = AppRun.shown(home)!!.requireView().findViewById(R.id.rvNotification)
            return opened
        }
        // The same newest-first order, used to pick the expected id for each type.
        val mine = st.notifs.filter { it.to == 2L }.sortedWith(compareBy({ -it.time }, { -it.id }))
        val details = open("video_like", R.id.mContent)
        assertTrue(details is FragmentVideoDetails)
        // The video id is passed as a Serializable string, not as a long.
        assertEquals("${mine.first { it.type == "video_like" }.video}", details.requireArguments().getSerializable("VIDEO_ID"))
        assertTrue(open("comment_video", R.id.mContent) is FragmentComments)
        val profile = open("follow", R.id.ivProfilePicture)
        assertTrue(profile is FragmentOtherUserProfile)
        // A follow row opens the profile of the follower, who is the notification's actor.
        assertEquals("${mine.first { it.type == "follow" }.actor}", profile.requireArguments().getString("USER_ID"))
        assertTrue(open("allwinner_of_week", R.id.mContent) is FragmentWinnerGallery)
        assertTrue(open("allhighlighted", R.id.mContent) is FragmentHighlightVideos)
    }
}

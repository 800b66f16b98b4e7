/*
 * Checks the hall of fame, winners gallery and highlights against expectations computed from the
 * stub server's live state. The expected lists are ranked by most likes first, with
 * earlier-created videos winning ties, and deleted or private videos are left out. The screens are
 * reached the way the app reaches them: the hall of fame through its title on the home screen, and
 * the gallery and highlights by tapping a notification row of a given type. Some tests change the
 * state before or during a run, for example by deleting a league's videos or removing a week and
 * putting it back, to drive the app through server-side cases.
 */
package com.at.botw

import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.fragments.FragmentHighlightVideos
import com.at.botw.fragments.FragmentNotification
import com.at.botw.fragments.FragmentOtherUserProfile
import com.at.botw.fragments.FragmentWinnerGallery
import com.at.botw.fragments.HallOfFameFragment
import com.at.botw.models.NotificationEntity
import com.at.botw.newapp.home.HomeActivity
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import eu.gsottbauer.equalizerview.EqualizerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import stubserver.State
import stubserver.StubServer

/** Hall of fame, winners gallery and highlights, each opened where the app opens it. */
@RunWith(RobolectricTestRunner::class)
class HallOfFameTest {
    /**
     * The server is reset before each test, so the expected lists are computed from the seed
     * state.
     */
    @Before fun server() = AppRun.server()

    /**
     * A getter, so each read goes through StubServer.state() at the time it runs.
     */
    private val st get() = StubServer.state()

    /** The server's public videos of [week] in [league], most votes first. */
    private fun best(week: Int, league: String): List<State.Video> = st.videos.values
        .filter { it.week == week && it.league == league && !it.deleted && !it.is_private }
        .sortedWith(compareBy({ -it.likes.size }, { it.created }))

    /**
     * !! fails the test if a video's user is not in the server's users.
     */
    private fun name(v: State.Video) = st.users[v.user]!!.full_name

    /** The month name of a week's start, as the server writes it. */
    private fun month(week: Int) = java.text.SimpleDateFormat("MMMM", java.util.Locale.US)
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(st.weeks[week]!!.start * 1000))

    private fun names(rv: RecyclerView): List<String> {
        // Reads only rows already attached, after waiting until there is at least one.
        AppRun.waitFor { rv.childCount > 0 }
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    /** The row at [pos], scrolled into view. */
    private fun at(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        // The scroll lays out the row on a later looper pass, so the holder is polled until it
        // exists.
        AppRun.waitFor { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The texts of every row of [rv], each scrolled into view. */
    private fun rowTexts(rv: RecyclerView): List<String> = (0 until rv.adapter!!.itemCount).flatMap { pos ->
        val out = mutableListOf<String>()
        // Collects the non-blank, shown texts of one row depth-first. Rows are handled in adapter
        // order, and their texts are joined into one flat list.
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // at scrolls each position into view first, so rows that start off-screen are read too.
        walk(at(rv, pos))
        out
    }

    /** Opens the notifications tab and taps the row of the first notification of [type]. */
    private fun openNotification(home: HomeActivity, type: String): Fragment {
        // Half a second of looper time lets home's start-up work run before the notifications tab
        // is tapped.
        AppRun.pass(500)
        home.findViewById<View>(R.id.fragmentNotifications).performClick()
        AppRun.waitFor { (AppRun.shown(home) as? FragmentNotification)?.view?.findViewById<RecyclerView>(R.id.rvNotification)?.adapter?.itemCount ?: 0 > 0 }
        val rv = AppRun.shown(home)!!.requireView().findViewById<RecyclerView>(R.id.rvNotification)
        // Reads the fragment's `notifications` field by reflection to find the first entry of the
        // given type. indexOfFirst gives -1 when none match, and then the wait and the !! below
        // fail the test.
        val pos = ReflectionHelpers.getField<List<NotificationEntity?>>(AppRun.shown(home), "notifications").indexOfFirst { it?.type_id == type }
        rv.scrollToPosition(pos)
        AppRun.waitFor { rv.findViewHolderForAdapterPosition(pos) != null }
        // The tap goes to the row's mContent view, the part that opens the linked screen.
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.mContent).performClick()
        // Waits until navigation has left the notifications screen and the new screen has created
        // its view.
        AppRun.waitFor { AppRun.shown(home) !is FragmentNotification && AppRun.shown(home)?.view != null }
        return AppRun.shown(home)!!
    }

    @Test fun hallOfFameShowsEachFinishedWeeksWinnersAndPlaysItsBeat() {
        // Week 2 loses its all-star league: it has three winners.
        st.videos.values.filter { it.week == 2 && it.league == "allstar" }.forEach { it.deleted = true }
        // Beat sources report 60 seconds of duration and no preparation delay, so the first play
        // starts at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        val home = AppRun.home()
        // Waits until the app has saved a week number above 0 and the hall of fame title is on
        // screen.
        AppRun.waitFor { AppRun.app.prefs.week > 0 && home.findViewById<View>(R.id.hallOfFameTitleTxt) != null }
        home.findViewById<View>(R.id.hallOfFameTitleTxt).performClick()
        assertTrue(AppRun.waitFor { AppRun.shown(home) is HallOfFameFragment && AppRun.shown(home)!!.view != null })
        val fame = AppRun.shown(home)!!
        val weeks = fame.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        // At first only one finished week is loaded: the adapter count and the attached rows must
        // both be exactly 1.
        assertTrue(AppRun.waitFor { weeks.adapter?.itemCount == 1 && weeks.childCount == 1 })
        val last = st.currentWeek - 1
        var row = weeks.getChildAt(0)
        assertEquals("Week $last", row.findViewById<TextView>(R.id.tvWeekTitle).text.toString())
        assertEquals(st.audios[st.weeks[last]!!.audio]!!.title, row.findViewById<TextView>(R.id.audioFullNameTxt).text.toString())
        val pro = best(last, "pro")
        // The expected order is the two best pro videos, the best all-star video, then the pro
        // video flagged pick. If no video is flagged, the third pro video is used.
        val pick = pro.firstOrNull { it.pick } ?: pro[2]
        assertEquals(listOf(pro[0], pro[1], best(last, "allstar")[0], pick).map { name(it) }, names(row.findViewById(R.id.rvChildVideos)))
        // The beat plays and the equalizer runs.
        row.findViewById<View>(R.id.audioPlayImage).performClick()
        assertTrue(AppRun.waitFor { fame.requireView().findViewById<EqualizerView>(R.id.equalizer).isAnimating })
        // A pull up at the end of the list loads the week before; one the server fails to give is asked for again.
        weeks.scrollBy(0, weeks.computeVerticalScrollRange())
        val pull = fame.requireView().findViewById<SwipyRefreshLayout>(R.id.mSwipyRefreshLayout)
        // Sends a down at y 400, a move to 200 and an up at 100, all at x 100: a 300 px drag
        // upward.
        fun pullUp() = listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 100f).forEach { (action, y) ->
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        }
        // The state is locked while the week is removed, so the server never sees it half-changed.
        // !! checks that the week existed.
        val week = synchronized(st) { st.weeks.remove(last - 1)!! }
        pullUp()
        // Waits until the failed pull's refresh ends before putting the week back, so the second
        // pull makes a new request.
        AppRun.waitFor { !pull.isRefreshing }
        synchronized(st) { st.weeks[last - 1] = week }
        pullUp()
        assertTrue(AppRun.waitFor { weeks.adapter?.itemCount == 2 })
        row = at(weeks, 1)
        assertEquals("Week ${last - 1}", row.findViewById<TextView>(R.id.tvWeekTitle).text.toString())
        val pro2 = best(last - 1, "pro")
        // This week has no all-star winner, because its all-star videos were deleted at the start,
        // so only three names are expected.
        assertEquals(listOf(pro2[0], pro2[1], pro2.firstOrNull { it.pick } ?: pro2[2]).map { name(it) }, names(row.findViewById(R.id.rvChildVideos)))
        // Stopped, the beat is set up anew: a tap on another week's beat while that one prepares waits for it.
        val player = ReflectionHelpers.getField<android.media.MediaPlayer>(fame, "musicMediaPlayer")
        AppRun.pass(5000)
        at(weeks, 0).findViewById<View>(R.id.audioPlayImage).performClick()
        // Tapping week 0's beat stops it, and the shadow then reports the player as IDLE.
        AppRun.waitFor { shadowOf(player).state == ShadowMediaPlayer.State.IDLE }
        // From here on, preparation takes 1000 ms, so the next beat stays in the preparing state
        // while the following taps happen.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 1000) }
        at(weeks, 1).findViewById<View>(R.id.audioPlayImage).performClick()
        at(weeks, 0).findViewById<View>(R.id.audioPlayImage).performClick()
        // A tap during preparation must leave the loader showing.
        assertTrue(fame.requireView().findViewById<View>(R.id.musicLoaderProgressBar).isShown)
        // Leaving the screen releases its beat player.
        home.onBackPressed()
        AppRun.waitFor { AppRun.shown(home) !is HallOfFameFragment }
        // END is the state ShadowMediaPlayer reports after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test fun winnersGalleryListsTheWinnersByMonthAndPicksAWeek() {
        val home = AppRun.home()
        val gallery = openNotification(home, "allwinner_of_week")
        assertTrue(gallery is FragmentWinnerGallery)
        val list = gallery.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The finished weeks, newest first, from currentWeek - 1 down to 1.
        val finished = (st.currentWeek - 1 downTo 1).toList()
        AppRun.waitFor { list.childCount > 0 }
        assertFalse(gallery.requireView().findViewById<View>(R.id.tvEmptyView).isShown)
        // Keeps only week labels and user full names from the row texts. Each finished week should
        // give its pro winner's name, then "Week n", newest week first.
        assertEquals(finished.flatMap { listOf(name(best(it, "pro")[0]), "Week $it") }, rowTexts(list).filter { it.startsWith("Week") || it in st.users.values.map { u -> u.full_name } })
        // Second place: the runners-up.
        AppRun.pass(800)
        gallery.requireView().findViewById<View>(R.id.rlsecond_place).performClick()
        // runCatching turns any exception into false, so a read that fails while the list is
        // rebinding just makes the wait try again.
        AppRun.waitFor { runCatching { name(best(finished[0], "pro")[1]) in rowTexts(list) }.getOrDefault(false) }
        assertEquals(finished.flatMap { listOf(name(best(it, "pro")[1]), "Week $it") }, rowTexts(list).filter { it.startsWith("Week") || it in st.users.values.map { u -> u.full_name } })
        // The months with winners come from the server; a month's weeks then come from it too.
        AppRun.pass(800)
        gallery.requireView().findViewById<View>(R.id.tvMonths).performClick()
        val months = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listFilter)
        val month = month(finished[0])
        // Position 0 of the month list is skipped. Position 1 must be the month in which the
        // newest finished week starts.
        assertEquals(month, (months.adapter.getItem(1) as com.at.botw.models.Month).text)
        // The click uses a view built by the adapter itself, at position 1 with id 1.
        months.performItemClick(months.adapter.getView(1, null, months), 1, 1)
        AppRun.pass(800)
        gallery.requireView().findViewById<View>(R.id.tvWeeks).performClick()
        val weeks = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listFilter)
        assertTrue(AppRun.waitFor { weeks.adapter.count > 1 })
        val inMonth = finished.filter { month(it) == month }
        // The week list holds one more entry than the finished weeks starting in that month, at
        // position 0.
        assertEquals(inMonth.size + 1, weeks.adapter.count)
        val week = (weeks.adapter.getItem(1) as com.at.botw.models.Week).text
        // Because finished is in descending order, inMonth[0] is that month's newest week. Its
        // label starts with "Week n " and has more text after it.
        assertTrue(week.startsWith("Week ${inMonth[0]} "))
        weeks.performItemClick(weeks.adapter.getView(1, null, weeks), 1, 1)
        assertEquals(week, gallery.requireView().findViewById<TextView>(R.id.tvWeeks).text.toString())
    }

    @Test fun aWinnersHeaderOpensThatUsersProfile() {
        val home = AppRun.home()
        val list = openNotification(home, "allwinner_of_week").requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val me = AppRun.app.prefs.user!!.user_id
        // Takes the newest finished week whose pro winner is not the signed-in user, so the header
        // tap should open another user's profile. first throws if there is no such week.
        val winner = (st.currentWeek - 1 downTo 1).map { best(it, "pro")[0] }.first { it.user != me }
        AppRun.waitFor { list.childCount > 0 }
        // Scrolls through every position with at, so a row that starts off-screen can still match.
        // The ?. covers rows that have no tvName.
        val row = (0 until list.adapter!!.itemCount).map { at(list, it) }.first { it.findViewById<TextView>(R.id.tvName)?.text == name(winner) }
        row.findViewById<View>(R.id.imgVideoPlay).performClick()
        // The header is tapped after the play control, so the navigation is checked with the video
        // already started.
        row.findViewById<View>(R.id.llInfoHeader).performClick()
        assertTrue(AppRun.waitFor { AppRun.shown(home) is FragmentOtherUserProfile })
        assertEquals(winner.user.toString(), AppRun.shown(home)!!.requireArguments().getString("USER_ID"))
    }

    @Test fun highlightsShowTheLastFinishedWeeksVideosByVotes() {
        val home = AppRun.home()
        val highlights = openNotification(home, "allhighlighted")
        assertTrue(highlights is FragmentHighlightVideos)
        val list = highlights.requireView().findViewById<RecyclerView>(R.id.rvFeeds)
        val last = st.currentWeek - 1
        // Unlike best, this ranking covers every league of the week, with the same vote order.
        val expected = st.videos.values.filter { it.week == last && !it.deleted && !it.is_private }
            .sortedWith(compareBy({ -it.likes.size }, { it.created }))
        assertTrue(AppRun.waitFor { list.childCount > 0 })
        val first = list.getChildAt(0)
        assertEquals("Week $last", first.findViewById<TextView>(R.id.tvWeekTitle).text.toString())
        assertEquals(name(expected[0]), first.findViewById<TextView>(R.id.tvName).text.toString())
        // The highlights list holds at most 10 rows, even when the week has more videos.
        assertEquals(minOf(expected.size, 10), list.adapter!!.itemCount)
    }
}

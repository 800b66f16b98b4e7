/*
 * Exercises the home screen's search tab under Robolectric against StubServer. Each test first
 * reaches the tab through searchTab, then works through small helpers that always resolve views in
 * whichever fragment is currently shown. Tests that need extra server data, such as the 25 added
 * users, write it into StubServer.state() before searchTab so the app loads it. Results are
 * checked both on screen (adapter types and counts, shown views, visible texts) and against the
 * server state. Timing is driven by AppRun.waitFor polling and AppRun.pass pauses.
 */
package com.at.botw

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.adapters.ParentVideosOfWeekAdapter
import com.at.botw.adapters.UserAdapter
import com.at.botw.fragments.FragmentSearchfeed
import com.at.botw.fragments.FragmentVideoDetails
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.videomanage.controller.VideoControllerView
import com.at.botw.videomanage.ui.VideoPlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubserver.State
import stubserver.StubServer
import java.net.URL

/** The search tab — weekly highlights, the blog, search for users/videos/tags, the floating player. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Set by searchTab and read by screen, so searchTab must run before any other helper.
     */
    private lateinit var home: HomeActivity

    /**
     * Runs before every test; tests that add server data do so after this and before searchTab.
     */
    @Before fun server() = AppRun.server()

    /** Mc Flow's home from a saved session (intro skipped, home data in), then the search tab tapped. */
    private fun searchTab() {
        home = AppRun.home()
        // The skip button is clicked only when it is shown, so the step also works when the intro
        // is absent.
        home.findViewById<View>(R.id.tvSkip).takeIf { it.isShown }?.performClick()
        // Waits until a week number has been stored in prefs; the highlights test later compares
        // it with the server's current week.
        AppRun.waitFor { AppRun.app.prefs.week > 0 }
        // Child 0 of the navigation view is the menu view holding one item view per tab. The
        // search tab is matched by menu item id rather than by position, so a change in tab order
        // does not break this.
        val items = home.findViewById<BottomNavigationView>(R.id.bottomNavigation).getChildAt(0) as ViewGroup
        (0 until items.childCount).map { items.getChildAt(it) }
            .first { (it as MenuView.ItemView).itemData.itemId == R.id.fragmentSearchfeed }.performClick()
        // waitFor returns the condition's final result, so a time-out turns into a failed
        // assertion instead of hanging.
        assertTrue(AppRun.waitFor { screen() is FragmentSearchfeed })
        // The week's highlights are in before the next tap, as a user sees them.
        rowsReady(StubServer.state().currentWeek)
    }

    /**
     * Every lookup goes through the currently shown fragment, so after a navigation the helpers
     * resolve ids in the new screen.
     */
    private fun screen(): Fragment? = AppRun.shown(home)

    /**
     * Throws if no fragment is shown or its view is not created yet; the cast to V is unchecked
     * until the caller uses the view.
     */
    private fun <V : View> find(id: Int): V = screen()!!.requireView().findViewById(id)

    /**
     * A getter, not a stored view, so each access picks up the recycler of the screen shown at
     * that moment.
     */
    private val list get() = find<RecyclerView>(R.id.recyclerView)

    /**
     * The pause before the click lets earlier work settle, and the pause after it lets the click's
     * effects start.
     */
    private fun tap(id: Int) { AppRun.pass(800); find<View>(id).performClick(); AppRun.pass(300) }

    /**
     * Fires IME_ACTION_SEARCH on the field, taking the same path as the keyboard's search key.
     */
    private fun send(query: String) = find<EditText>(R.id.txtSearchView).run { setText(query); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }

    /**
     * All three must hold: list visible, exact adapter count, and at least one row laid out. For
     * example, rowsReady(20) stays false while only a partial page is bound.
     */
    private fun rowsReady(count: Int) = AppRun.waitFor { list.isShown && list.adapter?.itemCount == count && list.childCount > 0 }

    /**
     * The highlights list has one row per week so far, so its item count must equal the server's
     * current week number.
     */
    @Test fun weeklyHighlightsShowTheCurrentWeekAndItsHeaderOpensIt() {
        searchTab()
        val st = StubServer.state()
        assertEquals(st.currentWeek.toLong(), AppRun.app.prefs.week)
        assertTrue(AppRun.waitFor { "Week ${st.currentWeek}" in AppRun.texts(home) })
        assertEquals(st.currentWeek, list.adapter!!.itemCount)
        // The week's best video is the public, undeleted one with the most likes; its creator's
        // full name must appear on screen.
        val best = st.videos.values.filter { it.week == st.currentWeek && !it.is_private && !it.deleted }.maxByOrNull { it.likes.size }!!
        assertTrue(st.users[best.user]!!.full_name in AppRun.texts(home))
        // At the end of the weeks no progress overlay is left.
        list.scrollBy(0, list.computeVerticalScrollRange())
        // A condition that is never true makes this a fixed three-second wait, giving any load
        // started at the list's end time to finish.
        AppRun.waitFor(3000) { false }
        // Requires the spinning logo to be absent from the hierarchy altogether, not merely
        // hidden.
        assertEquals(null, home.findViewById<View>(R.id.giv_spinning_logo))
        list.scrollBy(0, -list.computeVerticalScrollRange())
        // After scrolling back, child 0 is the top row; its menu icon opens details, and the week
        // argument proves that the top row is the current week.
        list.getChildAt(0).findViewById<View>(R.id.ivMenu).performClick()
        assertTrue(AppRun.waitFor { screen() is FragmentVideoDetails })
        assertEquals(st.currentWeek, screen()!!.requireArguments().getInt("WEEK_NUMBER"))
    }

    @Test fun spotlightShowsTheServersBlog() {
        searchTab()
        // The spotlight button swaps the recycler for the web view, which the next asserts check
        // both ways.
        tap(R.id.spotlightBtn)
        val web = find<WebView>(R.id.webView)
        assertTrue(web.isShown)
        assertFalse(list.isShown)
        // Robolectric's WebView does not render, so the last loaded URL is fetched directly and
        // its HTML is checked.
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        val st = StubServer.state()
        // The blog must name the title of the audio assigned to the current week.
        assertTrue(page.contains("This week's beat: " + st.audios[st.weeks[st.currentWeek]!!.audio]!!.title))
    }

    @Test fun searchFindsUsersVideosAndTagsPageByPage() {
        val st = StubServer.state()
        // Adds users 901 to 925, all matching "fan", before the tab loads.
        for (i in 1..25) st.users[900L + i] = State.User().apply { id = 900L + i; full_name = "Fan $i"; user_name = "fan$i"; email = "fan$i@botw.test" }
        searchTab()
        tap(R.id.ivSearch)
        assertTrue(find<EditText>(R.id.txtSearchView).isShown)
        // Before any query, the empty text is shown and the list is hidden.
        assertTrue(find<View>(R.id.emptyTextView).isShown)
        assertFalse(list.isShown)
        send("fan")
        // Of the 25 matches, the first page binds 20 rows; scrolling to position 19, the last
        // bound row, loads the remaining 5.
        assertTrue(rowsReady(20))
        list.scrollToPosition(19)
        assertTrue(rowsReady(25))
        // Only the text is set here; tapping a result tab runs the search with the field's current
        // text.
        find<EditText>(R.id.txtSearchView).setText("rain")
        tap(R.id.tvVideo)
        assertTrue(rowsReady(1))
        // The selected tab's text reads on its background (the screen's white where it has none).
        val video = find<TextView>(R.id.tvVideo)
        assertTrue(video.isSelected)
        // Compares the text color with the background's GradientDrawable color, falling back to
        // white when the background is missing or is not a GradientDrawable. White text with no
        // background would therefore fail.
        assertNotEquals(video.currentTextColor, (video.background?.current as? GradientDrawable)?.color?.defaultColor ?: Color.WHITE)
        tap(R.id.tvTags)
        // The tags search for "rain" gives two rows, one of which shows the named creator.
        assertTrue(rowsReady(2))
        assertTrue("Lena Lyric" in AppRun.texts(home))
        find<EditText>(R.id.txtSearchView).setText("no such thing")
        tap(R.id.tvUser)
        // Waits for a UserAdapter with zero items, so the user tab must replace the adapter even
        // when nothing matches.
        assertTrue(AppRun.waitFor { list.adapter is UserAdapter && list.adapter!!.itemCount == 0 })
        assertTrue(find<View>(R.id.emptyTextView).isShown && !list.isShown)
        // Back leaves search: the heat panel returns and the adapter is the weekly one again.
        tap(R.id.tvBack)
        assertTrue(find<View>(R.id.heatPanel).isShown && list.adapter is ParentVideosOfWeekAdapter)
    }

    @Test fun aUserRowFollowsAndUnfollows() {
        searchTab()
        tap(R.id.ivSearch)
        send("rookie")
        assertTrue(rowsReady(1))
        val add = list.getChildAt(0).findViewById<View>(R.id.imgAddUser)
        assertFalse(add.isSelected)
        add.performClick()
        // The server records the follow as "2>7", and the add icon's selected state must track the
        // server in both directions.
        assertTrue(AppRun.waitFor { "2>7" in StubServer.state().follows && add.isSelected })
        add.performClick()
        assertTrue(AppRun.waitFor { "2>7" !in StubServer.state().follows && !add.isSelected })
    }

    @Test fun aVideoResultPlaysInTheFloatingPlayer() {
        searchTab()
        tap(R.id.ivSearch)
        find<EditText>(R.id.txtSearchView).setText("rain")
        tap(R.id.tvVideo)
        assertTrue(rowsReady(1))
        // The cast fails if row 0 is not a BeatViewHolder; the holder gives direct access to the
        // beat and its frame view.
        val row = list.findViewHolderForAdapterPosition(0) as FragmentSearchfeed.FeedAdapter.BeatViewHolder
        val link = row.beat!!.vimeo_video_urls!![0].link!!
        // Confirms that the server really serves the row's link as MP4 before playback is
        // simulated.
        assertEquals("video/mp4", URL(link).openConnection().contentType)
        // Registers the link with ShadowMediaPlayer as a 2000 ms clip with a 100 ms preparation
        // delay, reporting rendering start at 100 ms so the player sees the video begin.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), ShadowMediaPlayer.MediaInfo(2000, 100).apply {
            scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0) })
        row.video_frame_container.performClick()
        val player = find<VideoPlayerView>(R.id.video_player_view)
        val float = find<ViewGroup>(R.id.layout_float_video_container)
        // Within one second the player must be playing and a VideoControllerView must be attached
        // to the float container.
        assertTrue(AppRun.waitFor(1000) { player.mediaPlayer?.isPlaying() == true && (0 until float.childCount).any { float.getChildAt(it) is VideoControllerView } })
        assertTrue(float.isShown && player.isShown)
        // While the float plays, the row's own frame is hidden.
        assertEquals(View.INVISIBLE, row.video_frame_container.visibility)
        // Advancing 2500 ms passes the 2000 ms clip length; after completion the float hides and
        // the row's frame shows again.
        AppRun.pass(2500)
        assertEquals(View.INVISIBLE, float.visibility)
        assertEquals(View.VISIBLE, row.video_frame_container.visibility)
    }
}

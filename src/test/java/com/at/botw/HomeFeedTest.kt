/*
 * Tests the home feed against the stub server. Each test may first add or change videos in the
 * server state, then signs in and reads the feed rows through AppRun.row. The st helper reads and
 * writes that state while holding its monitor. weekFeed computes the feed order the app is
 * expected to show, and position 0 of the feed list is a header, so the video at index i of
 * weekFeed sits in row i + 1. Votes are only accepted once the prefs hold watch time for the
 * video, so the tests add that time through putVideoKey before voting, and they check the server's
 * likes and the rows' counts afterwards.
 */
package com.at.botw

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.at.botw.fragments.FragmentAllStories
import com.at.botw.fragments.FragmentHomefeed
import com.at.botw.fragments.FragmentOtherUserProfile
import com.at.botw.fragments.FragmentVideoDetails
import com.at.botw.models.Beat
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.ApiClient
import com.at.botw.remote.RequestAuthInterceptor
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import okhttp3.OkHttpClient
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubserver.State
import stubserver.StubServer

/** The home tab (FragmentHomefeed): feed, leagues, votes, beat and countdown, rewarded ad, stories, playback, arguments. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @Before fun server() {
        AppRun.server()
        // Set in the prefs before any screen starts, so the app starts with this key already true.
        AppRun.app.prefs.putBoolean(com.at.botw.utils.PrefsManager.KEY_WELCOME_PAGE, true)
        // ApiClient's interceptor keeps the prefs of the first test's application; give it this test's.
        (ApiClient.retrofitNewApi.callFactory() as OkHttpClient).interceptors
            .filterIsInstance<RequestAuthInterceptor>().forEach { it.prefManager = AppRun.app.prefs }
    }

    /**
     * Holds the state's monitor while the block runs, so the test's reads and edits do not
     * interleave with other code that locks the same object.
     */
    private fun <T> st(read: State.() -> T): T = StubServer.state().let { synchronized(it) { it.read() } }

    /**
     * The optional intent is passed to the splash launch, so its extras go in through the app's
     * normal start.
     */
    private fun home(intent: Intent? = null): HomeActivity = AppRun.home(intent = intent)

    private fun shown(home: HomeActivity): androidx.fragment.app.Fragment {
        // Half a second of looper time lets pending navigation land before the primary fragment is
        // read.
        AppRun.pass(500)
        return AppRun.shown(home)!!
    }

    private fun feed(home: HomeActivity): RecyclerView {
        val rv = (shown(home) as FragmentHomefeed).requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        // More than 1 item means that at least one video row is loaded after the header at
        // position 0.
        AppRun.waitFor { (rv.adapter?.itemCount ?: 0) > 1 }
        return rv
    }

    /** The server's pro-league videos of the week in the feed's order (newest first), as user 2 sees them. */
    private fun weekFeed(): List<State.Video> = st {
        // The current week's pro videos that are not deleted and are public, or private but owned
        // by user 2. Newest first, with the higher id first on equal times.
        videos.values.filter { it.week == currentWeek && it.league == "pro" && !it.deleted && (!it.is_private || it.user == 2L) }
            .sortedWith(compareBy({ -it.created }, { -it.id }))
    }

    private fun addWeekVideos(n: Int) = st {
        // Adds n videos with ids 9001 up to 9000 + n, all owned by user 8. Each is created 900 + i
        // seconds ago, so video 9001 is the newest of them.
        for (i in 1..n) videos[9000L + i] = State.Video().apply {
            id = 9000L + i; user = 8; week = currentWeek; league = "pro"; vimeo_id = 380009000L + i; created = System.currentTimeMillis() / 1000 - 900 - i
        }
    }

    private fun leagueList(home: HomeActivity): RecyclerView {
        val list = shown(home).requireView().findViewById<RecyclerView>(R.id.leagueRecyclerView)
        // Waits until the first row is laid out, so position 0 can be read at once.
        AppRun.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    @Test fun feedShowsTheWeeksBattleVideosPaged() {
        addWeekVideos(12)
        val rv = feed(home())
        val expected = weekFeed()
        // 11 rows: the header plus a first page of 10 videos, although 12 more were added.
        assertEquals(11, rv.adapter!!.itemCount)
        assertEquals("Verse King", AppRun.row(rv, 1).findViewById<TextView>(R.id.tvName).text.toString())
        // Scrolling to the last loaded row triggers the next page. The wait then expects every
        // video plus the header.
        AppRun.row(rv, 10)
        AppRun.waitFor { rv.adapter!!.itemCount == expected.size + 1 }
        assertEquals(expected.size + 1, rv.adapter!!.itemCount)
        val last = expected.last()
        assertEquals(st { user(last.user).full_name }, AppRun.row(rv, expected.size).findViewById<TextView>(R.id.tvName).text.toString())
    }

    @Test fun leaguesAndTopFansLoadFromTheServerWithLoadMore() {
        addWeekVideos(12)
        val home = home()
        feed(home)
        var list = leagueList(home)
        // The pro video with the most likes. On a tie, maxByOrNull keeps the first one in the
        // map's order.
        val best = st { videos.values.filter { it.week == currentWeek && it.league == "pro" && !it.deleted && !it.is_private }.maxByOrNull { it.likes.size }!! }
        assertEquals(st { user(best.user).full_name }, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.userNameTxt).text.toString())
        // Scrolling to position 9 reaches the end of the first 10 entries and triggers a load of
        // more.
        list.scrollToPosition(9)
        AppRun.waitFor { list.adapter!!.itemCount > 10 }
        assertEquals(st { videos.values.count { it.week == currentWeek && it.league == "pro" && !it.deleted && !it.is_private } }, list.adapter!!.itemCount)

        // Adapters are compared by identity: switching league must install a new adapter, and the
        // waits below rely on that.
        var shownList = list.adapter
        shown(home).requireView().findViewById<View>(R.id.allStarLeagueRl).performClick()
        AppRun.waitFor { leagueList(home).adapter !== shownList }
        list = leagueList(home)
        assertEquals(st { videos.values.count { it.week == currentWeek && it.league == "allstar" && !it.deleted && !it.is_private } }, list.adapter!!.itemCount)

        shownList = list.adapter
        shown(home).requireView().findViewById<View>(R.id.topFanRl).performClick()
        AppRun.waitFor { leagueList(home).adapter !== shownList }
        list = leagueList(home)
        assertEquals(st { users.size }, list.adapter!!.itemCount)
        // The top fans list holds every user, and its first row shows rank "1".
        assertEquals("1", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.noTxt).text.toString())
    }

    @Test fun voteNeedsThirtySecondsCountsAndStaysAndARefusalShowsTheServersMessage() {
        addWeekVideos(2)
        var home = home()
        var rv = feed(home)
        // Adds 1 for the header. This is the first video that user 2 has not voted for and does
        // not own. With no such video it gives 0, and the next line then throws.
        val target = weekFeed().indexOfFirst { 2L !in it.likes && it.user != 2L } + 1
        val video = weekFeed()[target - 1]
        val before = video.likes.size
        AppRun.row(rv, target).findViewById<View>(R.id.likeImg).performClick()
        AppRun.pass(1000)
        assertEquals("Watch this video in order to vote for it!", ShadowToast.getTextOfLatestToast())
        // Without watch time, the tap gives the toast and sends no vote.
        assertTrue(2L !in st { videos[video.id]!!.likes })

        val beat = Beat().apply { video_id = video.id.toString() }
        // Thirty putVideoKey calls for this video's id give it the watch time the vote requires,
        // so the same tap now reaches the server.
        repeat(30) { AppRun.app.prefs.putVideoKey(beat) }
        AppRun.row(rv, target).findViewById<View>(R.id.likeImg).performClick()
        AppRun.waitFor { 2L in st { videos[video.id]!!.likes } }
        assertEquals((before + 1).toString(), AppRun.row(rv, target).findViewById<TextView>(R.id.tvLikeCounts).text.toString())

        // Starts again from the splash screen with the same saved session, so the selected like
        // and its count must come from the server.
        home = AppRun.reach(AppRun.launch(SplashActivity::class.java), HomeActivity::class.java)
        rv = feed(home)
        assertTrue(AppRun.row(rv, target).findViewById<View>(R.id.likeImg).isSelected)
        assertEquals((before + 1).toString(), AppRun.row(rv, target).findViewById<TextView>(R.id.tvLikeCounts).text.toString())

        // Voted on elsewhere meanwhile: the server refuses, the row goes back and shows its message.
        val other = weekFeed().indexOfFirst { 2L !in it.likes && it.user != 2L } + 1
        val otherVideo = weekFeed()[other - 1]
        repeat(30) { AppRun.app.prefs.putVideoKey(Beat().apply { video_id = otherVideo.id.toString() }) }
        // The count is captured before the server-side vote, so after the refusal the row must
        // show this count again.
        val count = AppRun.row(rv, other).findViewById<TextView>(R.id.tvLikeCounts).text.toString()
        st { videos[otherVideo.id]!!.likes.add(2L) }
        AppRun.row(rv, other).findViewById<View>(R.id.likeImg).performClick()
        AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "You have already voted for this video" }
        assertEquals("You have already voted for this video", ShadowToast.getTextOfLatestToast())
        AppRun.pass(500)
        assertEquals(count, AppRun.row(rv, other).findViewById<TextView>(R.id.tvLikeCounts).text.toString())
    }

    @Test fun headerPagerVoteShowsOnThePageAndTheRowWhatTheServerHolds() {
        addWeekVideos(2)
        val home = home()
        val rv = feed(home)
        val pager = AppRun.row(rv, 0).findViewById<ViewPager>(R.id.vp)
        // Scrolls to row 0 so the pager is attached, turns to the video's page, and finds that
        // page by the Beat in its tag. It returns the page with the feed row at the video's index
        // + 1.
        fun vote(video: State.Video): Pair<View, View> {
            AppRun.row(rv, 0)
            pager.currentItem = weekFeed().indexOf(video)
            AppRun.pass(300)
            val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { (it.tag as Beat).video_id == "${video.id}" }
            page.findViewById<View>(R.id.likeImg).performClick()
            AppRun.pass(1000)
            return page to AppRun.row(rv, weekFeed().indexOf(video) + 1)
        }
        fun assertShows(views: Pair<View, View>, voted: Boolean, count: Int) {
            // The selected state and the vote count must agree on the pager page, and likewise on
            // the feed row.
            assertEquals(voted to "$count", views.first.findViewById<View>(R.id.likeImg).isSelected to views.first.findViewById<TextView>(R.id.votesSelectedTxt).text.toString())
            assertEquals(voted to "$count", views.second.findViewById<View>(R.id.likeImg).isSelected to views.second.findViewById<TextView>(R.id.tvLikeCounts).text.toString())
        }
        val video = weekFeed().first { 2L !in it.likes && it.user != 2L }
        val before = video.likes.size
        assertShows(vote(video), false, before)  // not watched for 30 seconds
        assertEquals("Watch this video in order to vote for it!", ShadowToast.getTextOfLatestToast())
        repeat(30) { AppRun.app.prefs.putVideoKey(Beat().apply { video_id = video.id.toString() }) }
        val views = vote(video)
        assertTrue(AppRun.waitFor { 2L in st { videos[video.id]!!.likes } })
        assertShows(views, true, before + 1)

        val other = weekFeed().first { 2L !in it.likes && it.user != 2L }
        repeat(30) { AppRun.app.prefs.putVideoKey(Beat().apply { video_id = other.id.toString() }) }
        val count = other.likes.size
        st { videos[other.id]!!.likes.add(2L) }  // voted on elsewhere meanwhile: the server refuses
        val refused = vote(other)
        assertTrue(AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "You have already voted for this video" })
        AppRun.pass(500)
        assertShows(refused, false, count)
    }

    @Test fun beatOfTheWeekPlaysAndStopsAndTheCountdownShowsTheServersTime() {
        val home = home()
        feed(home)
        val view = shown(home).requireView()
        val beat = st { audios[weeks[currentWeek]!!.audio]!! }
        AppRun.waitFor { view.findViewById<TextView>(R.id.tvAudioName).text.toString() == beat.title }
        assertEquals(beat.title, view.findViewById<TextView>(R.id.tvAudioName).text.toString())

        // The seconds left until the server's week end, measured from the test's clock.
        val left = st { weekEnd } - System.currentTimeMillis() / 1000
        val countdown = view.findViewById<TextView>(R.id.countDownTimeTxt)
        AppRun.waitFor { countdown.text.isNotEmpty() }
        // The countdown starts with whole days, so for example 200000 seconds left gives 200000 /
        // 86400 = 2 and the text starts with "2 ".
        assertTrue(countdown.text.toString(), countdown.text.startsWith("${left / 86400} "))

        val play = view.findViewById<ImageView>(R.id.imgAudioPlay)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        play.performClick()
        AppRun.pass(500)
        // The drawable is checked by the resource id it was made from: pause while playing, the
        // play icon after stopping.
        assertEquals(R.drawable.ic_pause, shadowOf(play.drawable).createdFromResId)
        play.performClick()
        AppRun.pass(500)
        assertEquals(R.drawable.music_play, shadowOf(play.drawable).createdFromResId)
    }

    @Test fun rewardedAdGrantsTheRewardOnTheServerOnceAnHour() {
        val rv = feed(home())
        val bonus = st { user(2).bonus }
        AppRun.row(rv, 1).findViewById<View>(R.id.btnReward).performClick()
        AppRun.waitFor { st { user(2).bonus } > bonus }
        // One rewarded ad adds exactly 5 to the user's bonus on the server.
        assertEquals(bonus + 5, st { user(2).bonus })
        AppRun.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(AppRun.app.getString(R.string.t_reward_added), ShadowToast.getTextOfLatestToast())

        // A second tap within the hour is refused with the limit toast, and the bonus stays at +5.
        AppRun.row(rv, 1).findViewById<View>(R.id.btnReward).performClick()
        AppRun.waitFor { ShadowToast.getTextOfLatestToast() != AppRun.app.getString(R.string.t_reward_added) }
        assertEquals("you have reached your limit of rewarded videos! Check back in 1 hour", ShadowToast.getTextOfLatestToast())
        assertEquals(bonus + 5, st { user(2).bonus })
    }

    @Test fun leagueAvatarOpensTheStoryWhichReportsASignedViewAndSendsAReply() {
        val home = home()
        feed(home)
        val first = leagueList(home).findViewHolderForAdapterPosition(0)!!.itemView
        val name = first.findViewById<TextView>(R.id.userNameTxt).text.toString()
        // Matches the first league row by its user's full name, and picks that user's current pro
        // video with the most likes.
        val video = st { videos.values.filter { it.week == currentWeek && it.league == "pro" && user(it.user).full_name == name }.maxByOrNull { it.likes.size }!! }
        val views = video.views
        first.findViewById<View>(R.id.userImg).performClick()
        assertTrue(shown(home) is FragmentAllStories)
        AppRun.waitFor { st { videos[video.id]!!.views } > views }
        // The view is counted for user 2, and the server's viewTokens set must be empty
        // afterwards.
        assertTrue(st { 2L in videos[video.id]!!.viewers && viewTokens.isEmpty() })

        // The resumed child fragment is the story page on screen.
        val story = shown(home).childFragmentManager.fragments.first { it.isResumed }.requireView()
        story.findViewById<EditText>(R.id.etMessageEdit).setText("Hot verse")
        story.findViewById<View>(R.id.ivSendButton).performClick()
        AppRun.waitFor { st { msgs.any { it.text == "Hot verse" } } }
        val msg = st { msgs.last() }
        // The reply goes from user 2 to the video's owner, with type "video" and the video's id.
        assertEquals(listOf(2L, video.user, "video", video.id), listOf(msg.from, msg.to, msg.type, msg.video))
    }

    @Test fun rowPlaysTheVimeoStreamCreditsWatchTimeAndAMissingVideoFailsQuietly() {
        val rv = feed(home())
        val video = weekFeed()[0]
        val views = video.views
        val item = AppRun.row(rv, 1)
        item.findViewById<View>(R.id.video_frame_container).performClick()
        val player = item.findViewById<PlayerView>(R.id.playerView).player!!
        // The longer timeout covers the stream reaching STATE_READY.
        assertTrue(AppRun.waitFor(15000) { player.playbackState == Player.STATE_READY })
        // At least 2 seconds of watch time must be saved for the video, and the server's view
        // count must rise by 1.
        assertTrue(AppRun.waitFor { AppRun.app.prefs.getVideoSec(video.id.toString()) >= 2 })
        assertEquals(views + 1, st { videos[video.id]!!.views })

        val gone = weekFeed()[1]
        // The video is deleted on the server after the feed has loaded, so row 2 still shows it.
        // Its tap must hide the loader and leave the player IDLE.
        st { videos[gone.id]!!.deleted = true }
        val other = AppRun.row(rv, 2)
        other.findViewById<View>(R.id.video_frame_container).performClick()
        AppRun.waitFor { other.findViewById<View>(R.id.pbLoading).visibility == View.GONE }
        assertEquals(View.GONE, other.findViewById<View>(R.id.pbLoading).visibility)
        assertEquals(Player.STATE_IDLE, other.findViewById<PlayerView>(R.id.playerView).player!!.playbackState)
    }

    @Test fun sharedLinkAndNotificationArgumentsReachTheFeed() {
        // TARGET_URL "402" must open the video details screen, reached through the splash launch.
        val link = Intent().putExtra("TARGET_URL", "402")
        val home = home(link)
        AppRun.waitFor { shown(home) is FragmentVideoDetails }
        assertTrue(shown(home) is FragmentVideoDetails)

        // This push intent goes straight into HomeActivity, and must open user 4's profile with
        // USER_ID "4".
        val push = Intent(AppRun.app, HomeActivity::class.java).putExtra("NOTIFICATION_TYPE", "follow").putExtra("NOTIFICATION_USER_ID", "4")
        val pushed = AppRun.launch(HomeActivity::class.java, push)
        AppRun.waitFor { shown(pushed) is FragmentOtherUserProfile }
        assertEquals("4", shown(pushed).requireArguments().getString("USER_ID"))
    }
}

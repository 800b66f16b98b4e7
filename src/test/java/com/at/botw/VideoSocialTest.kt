/*
 * Drives the video details screen and its social features through the app's own navigation,
 * checking the UI and the server state together. st reads StubServer state under its lock, and
 * open navigates with the NavController before returning the shown fragment. details and video
 * wait for a first row, rowOf polls for and scrolls to a row holding some text, choose clicks a
 * list item, and shareOptions and comments open those screens from a details row. Watch time is
 * simulated by calling prefs.putVideoKey for a video before voting or commenting.
 */
package com.at.botw

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ExpandableListView
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.fragments.FragmentCommentLikers
import com.at.botw.fragments.FragmentComments
import com.at.botw.fragments.FragmentDialogMore
import com.at.botw.fragments.FragmentDialogSharing
import com.at.botw.fragments.FragmentFollowers
import com.at.botw.fragments.FragmentOtherUserProfile
import com.at.botw.fragments.FragmentVideoLikers
import com.at.botw.models.Beat
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.entities.Comment
import com.at.botw.remote.entities.VideoPrivacyReq
import com.at.botw.remote.entities.Videos
import com.at.botw.usecases.ChangeVideoPrivacyUseCase
import com.at.botw.usecases.DeleteVideoUseCase
import com.at.botw.utils.TwitterClass
import com.at.botw.utils.TwitterConfig
import com.at.botw.utils.executeAndThen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.State
import stubserver.StubServer
import twitter4j.auth.AccessToken
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Video details and its social jobs (likes, likers, comments, comment likers, share, report, moderation). */
@RunWith(RobolectricTestRunner::class)
class VideoSocialTest {
    @Before fun server() = AppRun.server()

    /**
     * Runs the block with the state as receiver while synchronized on it, so a multi-step read
     * such as a filter and count is not interleaved with other code that locks the same object.
     */
    private fun <T> st(read: State.() -> T): T = StubServer.state().let { synchronized(it) { it.read() } }

    private fun shown(home: HomeActivity): Fragment {
        // The 500 ms pause lets a navigation or click take effect before the shown fragment is
        // read; the !! fails the test if none is shown.
        AppRun.pass(500)
        return AppRun.shown(home)!!
    }

    /** Navigates as the app's own code does. */
    private fun open(home: HomeActivity, dest: Int, args: Bundle): Fragment {
        // Navigates by destination id and arguments bundle through the navigation host, the same
        // route the app's code takes.
        Navigation.findNavController(home, R.id.navHostFragment).navigate(dest, args)
        return shown(home)
    }

    private fun details(home: HomeActivity, args: Bundle): RecyclerView {
        val rv = open(home, R.id.fragmentVideoDetails, args).requireView().findViewById<RecyclerView>(R.id.rvDetailVideos)
        // Waits up to 20 s for a first row. The unknown-id case calls open directly instead, since
        // this wait would never succeed.
        AppRun.waitFor(20000) { rv.findViewHolderForAdapterPosition(0) != null }
        return rv
    }

    /** The details screen of one video, as a deep link opens it; its row. */
    private fun video(home: HomeActivity, id: String): View =
        details(home, Bundle().apply { putInt("WEEK_NUMBER", -1); putSerializable("VIDEO_ID", id) }).findViewHolderForAdapterPosition(0)!!.itemView

    /**
     * Each click is followed by 800 ms so its screen change can happen.
     */
    private fun click(v: View) { v.performClick(); AppRun.pass(800) }

    /**
     * True for a TextView whose own text contains the string, or for a group with any such
     * descendant. The text must sit inside one TextView; && binds tighter than ||.
     */
    private fun hasText(v: View, text: String): Boolean =
        v is TextView && v.text.contains(text) || v is ViewGroup && (0 until v.childCount).any { hasText(v.getChildAt(it), text) }

    /** The shown row of [list] holding [text] (a list view is scrolled to it first). */
    private fun rowOf(list: ViewGroup, text: String): View {
        var row: View? = null
        AppRun.waitFor {
            // For list views, only shown rows are children, so the adapter builds each position's
            // view to find a match and setSelection then scrolls it into view. RecyclerViews skip
            // this step and rely on their rows already being bound.
            if (list is AbsListView) (0 until (list.adapter?.count ?: 0)).firstOrNull { hasText(list.adapter.getView(it, null, list), text) }
                ?.let { list.setSelection(it); AppRun.pass(100) }
            row = (0 until list.childCount).map(list::getChildAt).firstOrNull { hasText(it, text) }
            row != null
        }
        // Throws IllegalStateException with the text when the wait ends without a matching row.
        return row ?: error("no row with \"$text\"")
    }

    private fun choose(list: ListView, position: Int) {
        // Clicks through the ListView's item-click path with a freshly built view, using the
        // position as the id.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        AppRun.pass(800)
    }

    private fun shareOptions(home: HomeActivity, shareIcon: View): ListView {
        click(shareIcon)
        // last() takes the newest sharing dialog, since earlier ones may still be held by the
        // fragment manager.
        return home.supportFragmentManager.fragments.filterIsInstance<FragmentDialogSharing>().last().requireView().findViewById(R.id.listViewOptions)
    }

    /** The comments screen of a video, opened from its details row. */
    private fun comments(home: HomeActivity, videoId: String): View {
        // Tapping the comment count on a details row opens the comments screen.
        click(video(home, videoId).findViewById(R.id.tvCommentCount))
        val f = shown(home) as FragmentComments
        // The comments adapter is assigned only after loading, so its presence marks the screen as
        // ready.
        AppRun.waitFor { f.expCommentsAdapter != null }
        return f.requireView()
    }

    private fun alertButton(which: Int) { ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick(); AppRun.pass(500) }

    @Test fun weekAndSingleVideoDetailsShowTheServersVideosAndAnUnknownIdShowsNone() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        val week = details(home, Bundle().apply { putInt("WEEK_NUMBER", 3) })
        // Counts week 3's non-private videos; deleted ones are not excluded here.
        val count = st { videos.values.count { it.week == 3 && !it.is_private } }
        assertEquals(count, week.adapter!!.itemCount)
        val best = week.findViewHolderForAdapterPosition(0)!!.itemView
        // The top row is expected to be the week's most-liked video, with 5 likes.
        assertEquals("Marcus Flow", best.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("5", best.findViewById<TextView>(R.id.tvLikeCount).text.toString())
        // Back from a row's comments the week holds its videos once.
        click(best.findViewById(R.id.tvCommentCount))
        // Returns from comments to the week. The count is checked once it arrives and again after
        // 3 s, so rows added a second time on return would fail the test.
        home.onBackPressed()
        val again = shown(home).requireView().findViewById<RecyclerView>(R.id.rvDetailVideos)
        assertTrue(AppRun.waitFor { again.adapter!!.itemCount == count })
        AppRun.pass(3000)
        assertEquals(count, again.adapter!!.itemCount)

        val one = video(home, "402")
        assertEquals("Lena Lyric", one.findViewById<TextView>(R.id.tvName).text.toString())
        // The shown like count must equal the size of the server's like list for video 402.
        assertEquals("${st { videos[402L]!!.likes.size }}", one.findViewById<TextView>(R.id.tvLikeCount).text.toString())

        // Id 999 is opened directly; after a fixed 3 s wait the details list must have no items.
        val unknown = open(home, R.id.fragmentVideoDetails, Bundle().apply { putInt("WEEK_NUMBER", -1); putSerializable("VIDEO_ID", "999") })
        AppRun.waitFor(3000) { false }
        assertEquals(0, unknown.requireView().findViewById<RecyclerView>(R.id.rvDetailVideos).adapter!!.itemCount)
    }

    @Test fun aVoteNeedsThirtyWatchedSecondsAndTheServerKeepsItUntilUnliked() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        val row = video(home, "403")
        click(row.findViewById(R.id.ivLike))
        assertEquals("Watch this video in order to vote for it!", ShadowToast.getTextOfLatestToast())
        // Thirty putVideoKey calls for video 403 meet the watched-seconds requirement named in the
        // test, after the first like was refused.
        repeat(30) { AppRun.app.prefs.putVideoKey(Videos().apply { video_id = 403 }) }
        click(row.findViewById(R.id.ivLike))
        assertTrue(AppRun.waitFor { st { 2L in videos[403L]!!.likes } })
        // Video 403 starts with no likes, so one like shows "1".
        assertEquals("1", row.findViewById<TextView>(R.id.tvLikeCount).text.toString())
        // A fixed 1.5 s gap between the like and the unlike.
        AppRun.waitFor(1500) { false }
        click(row.findViewById(R.id.ivLike))
        assertTrue(AppRun.waitFor { st { videos[403L]!!.likes.isEmpty() } })
        assertEquals("0", row.findViewById<TextView>(R.id.tvLikeCount).text.toString())
    }

    @Test fun likersListWhoLikedTheVideoAndALikerOpensThatProfile() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        // Tapping the like count opens the likers list for video 302.
        click(video(home, "302").findViewById(R.id.tvLikeCount))
        val likers = shown(home) as FragmentVideoLikers
        val list = likers.requireView().findViewById<RecyclerView>(R.id.rvFollowers)
        // Waiting for a known row first ensures the list has loaded before its count is compared.
        rowOf(list, "Marcus Flow")
        assertEquals(st { videos[302L]!!.likes.size }, list.adapter!!.itemCount)
        click(rowOf(list, "DJ Pulse"))
        val profile = shown(home)
        assertTrue(profile is FragmentOtherUserProfile)
        // The liker's profile receives its user id as the string "6".
        assertEquals("6", profile.requireArguments().getString("USER_ID"))
    }

    @Test fun commentsArePostedRepliedLikedAndDeletedKeptByTheServerAndShownAfterAReload() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        // The watch requirement is met before the comments screen opens, so its field is enabled.
        repeat(30) { AppRun.app.prefs.putVideoKey(Videos().apply { video_id = 401 }) }
        val screen = comments(home, "401")
        val list = screen.findViewById<ExpandableListView>(R.id.listViewComments)
        val field = screen.findViewById<EditText>(R.id.etComment)
        field.setText("Sharp bars")
        click(screen.findViewById(R.id.btnSend))
        // The name and the comment text sit in one TextView, so the row is found by their joined
        // text.
        rowOf(list, "Marcus Flow Sharp bars")
        // A new top-level comment has no parent on the server.
        assertTrue(st { comments.values.any { it.video == 401L && it.user == 2L && it.text == "Sharp bars" && it.parent == null } })

        click(rowOf(list, "Early favourite").findViewById(R.id.tvReply))
        // Reply prefills "@" plus the replied user's name and a trailing space; the test appends
        // its text after that.
        assertEquals("@lenalyric ", field.text.toString())
        field.append("agreed")
        click(screen.findViewById(R.id.btnSend))
        // The reply is stored under comment 4 with reply_user 3, the author of the replied
        // comment.
        assertTrue(AppRun.waitFor { st { comments.values.any { it.parent == 4L && it.reply_user == 3L && it.text == "@lenalyric agreed" } } })

        click(rowOf(list, "Early favourite").findViewById(R.id.imgLike))
        AppRun.waitFor { st { 2L in comments[4L]!!.likes } }
        // The row's like total follows the server and shows "1".
        AppRun.waitFor { rowOf(list, "Early favourite").findViewById<TextView>(R.id.tvCommentTotal).text == "1" }
        click(rowOf(list, "Early favourite").findViewById(R.id.imgLike))
        AppRun.waitFor { st { comments[4L]!!.likes.isEmpty() } }

        // A long press asks for confirmation, and the positive button deletes the comment on the
        // server.
        rowOf(list, "Sharp bars").performLongClick()
        alertButton(AlertDialog.BUTTON_POSITIVE)
        AppRun.waitFor { st { comments.values.none { it.text == "Sharp bars" } } }

        // Opening the screen again loads from the server, so the checks that follow reflect stored
        // data and not local edits.
        val again = open(home, R.id.fragmentComments, Bundle().apply { putString("VIDEO_ID", "401") }).requireView().findViewById<ExpandableListView>(R.id.listViewComments)
        assertEquals("0", rowOf(again, "Early favourite").findViewById<TextView>(R.id.tvCommentTotal).text.toString())
        rowOf(again, "Marcus Flow @lenalyric agreed")
        // Scans every text in the activity, so the deleted comment must not appear anywhere.
        assertFalse(AppRun.texts(home).any { it.contains("Sharp bars") })
    }

    @Test fun postingNeedsThirtyWatchedSecondsUnlessTheUserIsAnAdmin() {
        val user = AppRun.home("mc.flow@botw.test", "flow1234")
        val screen = comments(user, "401")
        val locked = screen.findViewById<EditText>(R.id.etComment)
        // Without watch time the field is disabled and shows the notice as its own text; pressing
        // send shows the same notice as a toast.
        assertFalse(locked.isEnabled)
        assertEquals("Watch this video in order to comment on it!", locked.text.toString())
        click(screen.findViewById(R.id.btnSend))
        assertEquals("Watch this video in order to comment on it!", ShadowToast.getTextOfLatestToast())

        // A second home logged in as the admin account, with no watch time seeded for it.
        val admin = AppRun.home("admin@botw.test", "admin123")
        val open = comments(admin, "401")
        open.findViewById<EditText>(R.id.etComment).setText("Pinned by the admin")
        click(open.findViewById(R.id.btnSend))
        rowOf(open.findViewById(R.id.listViewComments), "Pinned by the admin")
        // Apart from comment 4, the only comment on video 401 is the admin's, from user 1, so the
        // locked user posted nothing.
        assertEquals(listOf(1L to "Pinned by the admin"), st { comments.values.filter { it.video == 401L && it.id != 4L }.map { it.user to it.text } })
    }

    @Test fun laterCommentPagesKeepTheNewestFirst() {
        st { for (i in 1..20L) comments[9000 + i] = State.Comment().apply { id = 9000 + i; video = 403; user = 3; created = System.currentTimeMillis() / 1000 - 3600 + i * 60; text = "Line $i" } }
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        val list = comments(home, "403").findViewById<ExpandableListView>(R.id.listViewComments)
        // A lambda, so each call reads the adapter's current groups.
        val groups = { (0 until list.expandableListAdapter.groupCount).map { (list.expandableListAdapter.getGroup(it) as Comment).text } }
        // The first page holds at least 15 comments; selecting the last position loads the rest.
        AppRun.waitFor { groups().size >= 15 }
        list.setSelection(list.count - 1)
        AppRun.waitFor { groups().size == 20 }
        // After paging, all 20 are in newest-first order, with none of the second page mixed in
        // before the first.
        assertEquals((20 downTo 1).map { "Line $it" }, groups())
    }

    @Test fun commentLikersListWhoLikedACommentAndOpenTheirProfiles() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        val list = comments(home, "301").findViewById<ExpandableListView>(R.id.listViewComments)
        // Tapping a comment's like total opens that comment's likers.
        click(rowOf(list, "This is fire").findViewById(R.id.tvCommentTotal))
        val likers = (shown(home) as FragmentCommentLikers).requireView().findViewById<RecyclerView>(R.id.rvFollowers)
        rowOf(likers, "Marcus Flow")
        assertEquals(st { comments[1L]!!.likes.size }, likers.adapter!!.itemCount)
        click(rowOf(likers, "Queen Rhymes"))
        // The liker's profile receives user id "4".
        assertEquals("4", shown(home).requireArguments().getString("USER_ID"))
    }

    @Test fun shareCopiesTheLinkAndSendsTheVideoToAFollowedUsersChat() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        val row = video(home, "402")
        // Option 1 copies the video's link to the clipboard and shows a toast.
        choose(shareOptions(home, row.findViewById(R.id.ivShare)), 1)
        val clip = (home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("https://beatoftheweek.com/video/402", clip.getItemAt(0).text.toString())
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast())

        // Option 0 opens the followers list; picking a user there and pressing send opens that
        // user's chat.
        choose(shareOptions(home, row.findViewById(R.id.ivShare)), 0)
        val followers = shown(home) as FragmentFollowers
        val list = followers.requireView().findViewById<RecyclerView>(R.id.rvFollowers)
        click(rowOf(list, "Queen Rhymes"))
        click(followers.requireView().findViewById(R.id.tvSend))
        val chat = shown(home)
        assertEquals("4", chat.requireArguments().getString("USER_ID"))
        // The server holds a message from user 2 to user 4 carrying video 402.
        assertTrue(AppRun.waitFor { st { msgs.any { it.from == 2L && it.to == 4L && it.video == 402L } } })
    }

    @Test fun shareOpensFacebookTwitterAndInstagram() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        val share = video(home, "402").findViewById<View>(R.id.ivShare)
        shadowOf(AppRun.app).grantPermissions(android.Manifest.permission.INTERNET) // a normal permission, granted at install
        // Option 2 starts the Facebook activity; deepText flattens its nested extras so the link
        // can be found.
        choose(shareOptions(home, share), 2)
        val facebook = shadowOf(home).nextStartedActivity
        assertEquals("com.facebook.FacebookActivity", facebook.component!!.className)
        assertTrue(deepText(facebook.extras!!).contains("https://beatoftheweek.com/video/402"))

        // With a Twitter token saved, option 3 skips sign-in and shows a confirmation with the
        // video's SD MP4 link built from its vimeo_id.
        TwitterClass(home).saveTwitterInfo(AccessToken("2-token", "secret"))
        choose(shareOptions(home, share), 3)
        val tweet = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(st { "https://player.vimeo.com/external/" + videos[402L]!!.vimeo_id + ".sd.mp4" }, shadowOf(tweet).message.toString())
        alertButton(AlertDialog.BUTTON_POSITIVE)
        // Confirming stores the dialog's message in TwitterConfig.sharedURI and starts no
        // activity.
        assertEquals(shadowOf(tweet).message.toString(), TwitterConfig.sharedURI)
        assertNull(shadowOf(home).nextStartedActivity)

        // Instagram is offered only when its package is installed, and the shared file is read
        // from the BOTW gallery folder.
        shadowOf(home.packageManager).installPackage(PackageInfo().apply { packageName = "com.instagram.android" })
        val gallery = File(Environment.getExternalStoragePublicDirectory(Environment.MEDIA_MOUNTED), "BOTW").apply { mkdirs() }
        File(gallery, "401.mp4").writeText("video")
        // As NewBeatAdapter.doSharing opens it for a row of my own profile (that list has no height on this screen).
        FragmentDialogSharing().apply { arguments = Bundle().apply { putParcelable("BEAT_OBJECT", Beat().apply { video_id = "401" }); putBoolean("FLAG_EDIT", true) } }
            .show(home.supportFragmentManager, "")
        AppRun.pass(800)
        val options = home.supportFragmentManager.fragments.filterIsInstance<FragmentDialogSharing>().last().requireView().findViewById<ListView>(R.id.listViewOptions)
        // The dialog is opened by hand with FLAG_EDIT set, and its fifth option must be the
        // Instagram one.
        assertEquals("Share on Instagram", options.adapter.getItem(4))
        choose(options, 4)
        val instagram = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, instagram.action)
        assertEquals("com.instagram.android", instagram.`package`)
        // The send intent streams the gallery file for video 401.
        assertEquals(File(gallery, "401.mp4").path, instagram.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.path)
    }

    @Test fun twitterSignInOnTheStandInsPageTweetsTheVideoLinkAndASecondShareTweetsAtOnce() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        val share = video(home, "402").findViewById<View>(R.id.ivShare)
        // With no saved token, confirming the tweet starts VimeoWebViewActivity for result with
        // request code 100.
        choose(shareOptions(home, share), 3)
        alertButton(AlertDialog.BUTTON_POSITIVE)
        var signIn: ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult removes each intent it returns, so polling it drops any
        // other started activity.
        AppRun.waitFor { signIn = shadowOf(home).nextStartedActivityForResult?.takeIf { it.intent.component?.className == VimeoWebViewActivity::class.java.name }; signIn != null }
        assertEquals(100, signIn!!.requestCode)
        // Robolectric does not start the activity itself, so the test launches it with the
        // captured intent.
        val web = AppRun.launch(VimeoWebViewActivity::class.java, signIn!!.intent)
        val view = shadowOf(web.findViewById<WebView>(R.id.webView))
        // The web view's page: its form posts the screen name back to the page, which redirects to the callback.
        assertTrue(URL(view.lastLoadedUrl).readText().contains("name=\"screen_name\""))
        // Posts the screen name with redirects turned off so the Location header can be read.
        val submit = (URL(view.lastLoadedUrl).openConnection() as HttpURLConnection).apply {
            instanceFollowRedirects = false; requestMethod = "POST"; doOutput = true; outputStream.write("screen_name=mcflow".toByteArray()) }
        // The web view client must claim the callback URL and finish the activity.
        assertTrue(view.webViewClient.shouldOverrideUrlLoading(web.findViewById(R.id.webView), submit.getHeaderField("Location")))
        assertTrue(web.isFinishing)
        // Delivers the web activity's result code and intent back to the home activity as the
        // result of request 100.
        shadowOf(home).receiveResult(signIn!!.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        val tweet = "mcflow" to st { "https://player.vimeo.com/external/" + videos[402L]!!.vimeo_id + ".sd.mp4" }
        // The server holds exactly one tweet, by the posted screen name, with the video link.
        assertTrue(AppRun.waitFor { st { twitter.tweets.map { it.user() to it.text() } } == listOf(tweet) })

        choose(shareOptions(home, share), 3)
        alertButton(AlertDialog.BUTTON_POSITIVE)
        // The token is now stored, so a second share tweets again without signing in.
        assertTrue(AppRun.waitFor { st { twitter.tweets.map { it.user() to it.text() } } == listOf(tweet, tweet) })
    }

    /**
     * Nested bundles are flattened recursively; every other entry becomes "key=value", and all are
     * joined with spaces.
     */
    private fun deepText(b: Bundle): String = b.keySet().joinToString(" ") { k -> b.get(k).let { if (it is Bundle) deepText(it) else "$k=$it" } }

    @Test fun reportSendsTheChosenReasonForTheVideoAndMessageCreatorOpensTheOwnersChat() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        click(video(home, "402").findViewById(R.id.ivReport))
        // The report icon starts ReportActivity for result with request code 101; the test
        // launches it with that same intent.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(101, started.requestCode)
        val report = AppRun.launch(ReportActivity::class.java, started.intent)

        // The message button opens the chat with the video's owner, user 3; back closes it again.
        click(report.findViewById(R.id.sendMessageBtn))
        val chat = report.supportFragmentManager.findFragmentByTag("FRAG_USER_CHAT")!!
        assertTrue(chat.isVisible)
        assertEquals("3", chat.requireArguments().getString("USER_ID"))
        report.onBackPressed()
        AppRun.pass(500)

        click(report.findViewById(R.id.tvReason))
        val reasons = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listFilter)
        // The reason dialog lists one entry per server category.
        assertEquals(st { categories.size() }, reasons.adapter.count)
        choose(reasons, 0)
        // The first reason shows as "Spam" and is sent as report_id "1".
        assertEquals("Spam", report.findViewById<TextView>(R.id.tvReason).text.toString())
        report.findViewById<EditText>(R.id.etComment).setText("Not their own verse")
        click(report.findViewById(R.id.btnSubmit))
        // Confirms the report, waits for the "Submitted" dialog, then closes it with its neutral
        // button.
        alertButton(AlertDialog.BUTTON_POSITIVE)
        AppRun.waitFor { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message == "Submitted" }
        alertButton(AlertDialog.BUTTON_NEUTRAL)
        // The report screen returns result 200 with the video's id.
        assertEquals(200, shadowOf(report).resultCode)
        assertEquals("402", shadowOf(report).resultIntent.getStringExtra("VIDEO_ID"))
        val sent = st { reports.single() }
        // The server received one report with these fields, and the reporting user is added to the
        // video's reporters.
        assertEquals(listOf(2L, "1", "402", "Not their own verse"), listOf(sent["user_id"], sent["report_id"], sent["video_id"], sent["feedback"]))
        assertTrue(st { 2L in videos[402L]!!.reporters })
    }

    @Test fun anAdminMakesAVideoPrivateAndDeletesItFromTheReportPanel() {
        val home = AppRun.home("admin@botw.test", "admin123")
        click(video(home, "403").findViewById(R.id.ivReport))
        val report = AppRun.launch(ReportActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent)
        // The admin panel appears only after a wait, once the admin state is known.
        assertTrue(AppRun.waitFor { report.findViewById<View>(R.id.adminPanel).isShown })
        click(report.findViewById(R.id.privateVideoBtn))
        AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Video set as private" }
        assertTrue(st { videos[403L]!!.is_private })
        click(report.findViewById(R.id.deleteVideoBtn))
        alertButton(AlertDialog.BUTTON_POSITIVE)
        AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Video has been removed" }
        assertTrue(st { videos[403L]!!.deleted })
        // Clicked with no assertion after it, so the test fails here only if the click throws.
        click(report.findViewById(R.id.checkAdIntegrationBtn))
    }

    @Test fun aNonAdminGetsNoPanelAndTheServerRefusesModeration() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        click(video(home, "402").findViewById(R.id.ivReport))
        val report = AppRun.launch(ReportActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent)
        // A fixed 3 s wait gives the panel time to appear before its absence is checked.
        AppRun.waitFor(3000) { false }
        assertFalse(report.findViewById<View>(R.id.privateVideoBtn).isShown)
        var refused = 0
        // Both use cases are called directly for the non-admin; each error callback adds one to
        // the count.
        executeAndThen(ChangeVideoPrivacyUseCase(), VideoPrivacyReq(true, "402"), {}, { refused++ })
        executeAndThen(DeleteVideoUseCase(), "402", {}, { refused++ })
        AppRun.waitFor { refused == 2 }
        assertEquals(2, refused)
        // After both refusals, video 402 is neither private nor deleted on the server.
        assertFalse(st { videos[402L]!!.is_private || videos[402L]!!.deleted })
    }

    @Test fun moreDialogUnfollowsAndBlocksTheUser() {
        val home = AppRun.home("mc.flow@botw.test", "flow1234")
        // User 4 is already followed, so the button reads "Unfollow" once the profile loads.
        val profile = open(home, R.id.fragmentProfileOtherUser, Bundle().apply { putString("USER_ID", "4") })
        AppRun.waitFor { profile.requireView().findViewById<TextView>(R.id.btEditProfileFollow).text == "Unfollow" }
        // Clicks the info icon inside the wait until a more-dialog exists; single() fails if an
        // earlier dialog is still attached.
        fun more(): ListView {
            val dialogs = { profile.parentFragmentManager.fragments.filterIsInstance<FragmentDialogMore>() }
            AppRun.waitFor { click(profile.requireView().findViewById(R.id.tvInfo)); dialogs().isNotEmpty() }
            return dialogs().single().requireView().findViewById(R.id.listViewOptions)
        }
        val options = more()
        // The options are "Block" then "Unfollow", so index 1 unfollows and index 0 blocks.
        assertEquals(listOf("Block", "Unfollow"), (0 until options.adapter.count).map { options.adapter.getItem(it).toString() })
        choose(options, 1)
        assertTrue(AppRun.waitFor { st { "2>4" !in follows } })
        choose(more(), 0)
        alertButton(AlertDialog.BUTTON_POSITIVE)
        // Blocking takes effect only after the confirmation's positive button, which records "2>4"
        // in blocks.
        assertTrue(AppRun.waitFor { st { "2>4" in blocks } })
    }
}

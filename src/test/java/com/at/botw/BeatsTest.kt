/*
 * Drives the beats screens against the stub server. Each test signs in through AppRun, reaches the
 * home screen, opens a profile's beats tab, and then taps its views as a user would. The helpers
 * build on one another: home prepares the session, beatsTab waits for the list before tapping the
 * tab, row and titles read the rows that are laid out, and pickTheBeat writes a file to storage
 * and walks the picker to the upload sheet. The assertions check both the screen and the stub
 * server's state, so they rely on its seed beats, such as "Flow Loop" and "Concrete Jungle".
 */
package com.at.botw

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.adapters.UserBeatsAdapter
import com.at.botw.fragments.FragmentOtherUserProfile
import com.at.botw.fragments.FragmentProfile
import com.at.botw.fragments.FragmentUploadBeat
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.utils.UtilsBotw
import com.developer.filepicker.view.FilePickerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

/** Upload and manage my beats, like and delete beats, record my own audio. */
@RunWith(RobolectricTestRunner::class)
class BeatsTest {
    /**
     * The server is reset before each test, so every test starts from the same seed state.
     */
    @Before fun server() = AppRun.server()

    /** A beat on the phone's storage, where the beat picker opens. */
    private val sdcard = File("/mnt/sdcard")
    /**
     * Evaluated when the instance is built, before any test writes. JUnit builds one instance per
     * test, so this records whether the directory existed before this test, and removeTheBeatFile
     * deletes the directory only in that case.
     */
    private val madeSdcard = !sdcard.exists()
    /**
     * The nano-time suffix gives each test its own file name, so the picker lookup by name finds
     * this file only.
     */
    private val beatFile = File(sdcard, "botw-test-${System.nanoTime()}.mp3")

    /**
     * Both deletes just return false when there is nothing to remove, so this also runs safely for
     * tests that never wrote the file.
     */
    @After fun removeTheBeatFile() {
        beatFile.delete()
        if (madeSdcard) sdcard.delete()
    }

    private fun home(): HomeActivity {
        // Written to the prefs before AppRun.home, so the value is already saved when the splash
        // and home screens start.
        AppRun.app.prefs.saveIsOfertaAccepted()
        val home = AppRun.home()
        // Runs two seconds of main-looper time, so work posted during the launch has finished
        // before the first tap.
        AppRun.pass(2000)
        return home
    }

    /** The beats tab of the profile on screen (mine unless another is open), its list loaded. */
    private fun beatsTab(home: HomeActivity): FragmentUploadBeat {
        // When the test has already navigated to another user's profile, that profile is used.
        // Otherwise the fragmentProfile view is tapped.
        if (AppRun.shown(home) !is FragmentOtherUserProfile) home.findViewById<View>(R.id.fragmentProfile).performClick()
        // The `it?.view` check is null-safe because the nav host may have no primary fragment for
        // a moment.
        AppRun.waitFor { AppRun.shown(home).let { (it is FragmentProfile || it is FragmentOtherUserProfile) && it?.view != null } }
        val profile = AppRun.shown(home)!!
        // The profile taps its own tab once the beats arrive (onBeatsLoaded), and drops a tap within 0.7 s of that.
        AppRun.waitFor { profile.childFragmentManager.fragments.filterIsInstance<FragmentUploadBeat>().singleOrNull()?.let { list(it).adapter?.itemCount ?: 0 > 0 } == true }
        // 800 ms is longer than the 0.7 s window, so the tap below is not dropped.
        AppRun.pass(800)
        profile.requireView().findViewById<View>(R.id.tabUploadBeat).performClick()
        // single throws if the tab's fragment is missing or duplicated, so the test fails here
        // instead of later.
        return profile.childFragmentManager.fragments.filterIsInstance<FragmentUploadBeat>().single()
    }

    private fun list(beats: FragmentUploadBeat) = beats.requireView().findViewById<RecyclerView>(R.id.recycler)

    /**
     * This looks only at attached child views, not the whole adapter, so the wanted beat must be
     * among the rows laid out. After the wait, first throws if the title never appeared.
     */
    private fun row(beats: FragmentUploadBeat, title: String): View {
        val list = list(beats)
        AppRun.waitFor { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.titleTv).text == title } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.titleTv).text == title }
    }

    /**
     * Gives the titles of the attached rows only, in screen order.
     */
    private fun titles(beats: FragmentUploadBeat) = list(beats).let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.titleTv).text.toString() } }

    /**
     * Depth-first search: root itself is checked before its children, and the first match in child
     * order is returned.
     */
    private fun <T : View> find(root: View, cls: Class<T>): T? {
        if (cls.isInstance(root)) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls)?.let { return it }
        return null
    }

    /** The upload entry, the beat picker, the file picked: the upload sheet that then shows. */
    private fun pickTheBeat(beats: FragmentUploadBeat): Dialog {
        sdcard.mkdirs()
        // 5000 bytes in a repeating 0..10 pattern give the upload known content, so it can be
        // compared with the server's copy.
        beatFile.writeBytes(ByteArray(5000) { (it % 11).toByte() })
        beats.requireView().findViewById<View>(R.id.uploadContainer).performClick()
        // Read straight after the click with no wait, so the picker dialog must show at once. The
        // cast fails the test if another dialog is the latest.
        val picker = ShadowDialog.getLatestDialog() as FilePickerDialog
        val files = find(picker.window!!.decorView, ListView::class.java)!!
        // Finds the picker row whose item equals the file's bare name. first throws if the picker
        // does not list the storage root.
        val at = (0 until files.adapter.count).first { files.adapter.getItem(it) == beatFile.name }
        files.performItemClick(null, at, 0)
        // After the pick, the newest dialog is the upload sheet, and its file-name field shows the
        // full path.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(beatFile.path, sheet.findViewById<TextView>(R.id.tvAudioFileName).text.toString())
        return sheet
    }

    @Test fun uploadABeatFromMyProfileAndItIsInMyBeats() {
        val beats = beatsTab(home())
        val sheet = pickTheBeat(beats)
        sheet.findViewById<EditText>(R.id.titleEt).setText("Basement Tape")
        sheet.findViewById<EditText>(R.id.descEt).setText("Dusty drums")
        sheet.findViewById<View>(R.id.uploadBtn).performClick()
        row(beats, "Basement Tape")
        assertEquals(beats.getString(R.string.video_submitted), ShadowToast.getTextOfLatestToast())
        // single throws if no beat, or more than one, has this title, so a double upload fails
        // here.
        val beat = StubServer.state().audios.values.single { it.title == "Basement Tape" }
        assertEquals(2L, beat.user)
        assertEquals("Dusty drums", beat.description)
        // Server uploads are keyed by the audio's file field, and the stored copy is read back
        // from disk for a byte-for-byte check.
        assertTrue(beatFile.readBytes().contentEquals(StubServer.state().uploads[beat.file]!!.path.toFile().readBytes()))
    }

    @Test fun myBeatsPlayAndStopAreDeletedAndAnothersBeatIsLikedAsMe() {
        // Every MediaPlayer source reports a 2000 ms duration and no preparation delay, so
        // playback can start without waiting.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        val home = home()
        val mine = beatsTab(home)
        // The adapter's own player is checked, because that is the player the row's play button
        // drives.
        val player = (list(mine).adapter as UserBeatsAdapter).mp
        row(mine, "Flow Loop").findViewById<View>(R.id.playBtn).performClick()
        assertTrue(AppRun.waitFor { player.isPlaying })
        row(mine, "Flow Loop").findViewById<View>(R.id.playBtn).performClick()
        // Checked with no wait, so the second tap must stop playback at once.
        assertFalse(player.isPlaying)

        row(mine, "Flow Loop").findViewById<View>(R.id.moreBtn).performClick()
        // Item 0 of the row's popup menu is tapped. The next lines expect this to remove the beat
        // from both the list and the server.
        val menu = find(shadowOf(AppRun.app).latestPopupWindow.contentView, ListView::class.java)!!
        menu.performItemClick(menu.getChildAt(0), 0, 0)
        // 5 is the server id this test expects "Flow Loop" to have.
        assertTrue(AppRun.waitFor { "Flow Loop" !in titles(mine) && StubServer.state().audios[5L] == null })
        assertEquals("Beat has been removed", ShadowToast.getTextOfLatestToast())

        // Navigates straight to user 6's profile. USER_ID is passed as a string, and beatsTab then
        // skips the profile tap because another profile is showing.
        home.navController.navigate(R.id.fragmentProfileOtherUser, bundleOf("USER_ID" to "6"))
        AppRun.waitFor { AppRun.shown(home) is FragmentOtherUserProfile }
        val theirs = beatsTab(home)
        val row = row(theirs, "Concrete Jungle")
        assertEquals("1", row.findViewById<TextView>(R.id.likeCountTv).text.toString())
        row.findViewById<View>(R.id.likeBtn).performClick()
        assertTrue(AppRun.waitFor { StubServer.state().audios[2L]!!.likes.contains(2L) })
        // The row is looked up again, because the list may rebind or replace the row view after
        // the like.
        assertTrue(AppRun.waitFor { row(theirs, "Concrete Jungle").findViewById<TextView>(R.id.likeCountTv).text == "2" })
    }

    @Test fun recordMyOwnAudioNameItAndUploadIt() {
        val home = home()
        // The audio control on the upload sheet opens the container fragment, which is then found
        // by its tag.
        pickTheBeat(beatsTab(home)).findViewById<View>(R.id.ivAudio).performClick()
        AppRun.pass(500)
        val container = home.supportFragmentManager.findFragmentByTag(UtilsBotw.FRAG_TAG_UPLOAD_AUDIO_VIDEO_CONTAINER)!!
        // It covers the profile under it: opaque, and it takes the touches.
        assertEquals(PixelFormat.OPAQUE, container.requireView().background.opacity)
        assertTrue(container.requireView().isClickable)
        container.requireView().findViewById<View>(R.id.llAudio).performClick()
        AppRun.pass(500)
        val recorder = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button starts the recording.
        recorder.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The test writes 3000 bytes itself to the path the app records to, so the final upload
        // has known content to compare.
        val take = File(UtilsBotw.getAudioRecordingMediaFilePath(home)).apply { writeBytes(ByteArray(3000) { (it % 5).toByte() }) }
        // 2100 ms covers two whole seconds, so the dialog's timer reads 0:02.
        AppRun.pass(2100)
        assertEquals(home.getString(R.string.time) + "0:02", shadowOf(recorder).message)
        // The negative button ends the recording.
        recorder.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppRun.pass(500)

        var request: Intent? = null
        // The app starts UploadAudioActivity for a result. The test takes that request from the
        // for-result queue and skips any other started intent, so it can hand the result back to
        // home itself.
        AppRun.waitFor { request = shadowOf(home).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == UploadAudioActivity::class.java.name }; request != null }
        val upload = Robolectric.buildActivity(UploadAudioActivity::class.java, request).setup().get()
        upload.findViewById<EditText>(R.id.etTitle).setText("My Hum")
        upload.findViewById<EditText>(R.id.etDescription).setText("Late night")
        upload.findViewById<View>(R.id.tvFinish).performClick()
        // The longer timeout covers the file upload to the stub server before the activity
        // finishes.
        assertTrue(AppRun.waitFor(15000) { upload.isFinishing })
        // Delivers the upload activity's result code and data to home in the way a real return
        // would.
        shadowOf(home).receiveResult(request, shadowOf(upload).resultCode, shadowOf(upload).resultIntent)
        AppRun.pass(500)
        assertEquals("Your beat has been uploaded", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        val audio = StubServer.state().audios.values.single { it.title == "My Hum" }
        assertEquals(2L, audio.user)
        assertEquals("Late night", audio.description)
        assertTrue(take.readBytes().contentEquals(StubServer.state().uploads[audio.file]!!.path.toFile().readBytes()))
    }
}

/*
 * Tests the recording flow end to end: the agreement gate, the record tab's tips and permission
 * handling, the camera over the week's beat, the upload screen, editing, playing and deleting a
 * video, and the background upload service. Robolectric does not start activities that are
 * launched for a result, so forResult builds each one from its intent. answer() then hands that
 * activity's result back to the caller, as the system would. device() registers a front camera, a
 * recorder profile and media timings before a test reaches the camera. Outcomes are checked in
 * StubServer.state(): videos, uploads, sessions and vimeo.
 */
package com.at.botw

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.services.UploadService
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.UtilsBotw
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
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer
import java.io.File

/** The agreement, recording and submitting a battle video, editing/deleting it, the players, the video host upload. */
@RunWith(RobolectricTestRunner::class)
class RecordingTest {
    @Before fun server() = AppRun.server()

    /**
     * When agreed, the saved acceptance lets the record tab skip the agreement screen.
     */
    private fun home(agreed: Boolean = true): HomeActivity {
        if (agreed) AppRun.app.prefs.saveIsOfertaAccepted()
        val home = AppRun.home()
        AppRun.pass(2000)
        return home
    }

    /** The activity [from] started for a result, once it has been started, and it running. */
    private fun <A : Activity> forResult(from: Activity, cls: Class<A>): Pair<Intent, A> {
        var intent: Intent? = null
        // Each poll takes the next started-for-result intent and drops any that is not for [cls],
        // until one matches.
        AppRun.waitFor { intent = shadowOf(from).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == cls.name }; intent != null }
        assertNotNull("$cls started", intent)
        // Builds the activity from the very intent it was started with and runs it up to resumed.
        return intent!! to Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Hands [child]'s result back to [from], as the system does when it finishes. */
    private fun answer(from: Activity, request: Intent, child: Activity) {
        // The result is read only once the child has finished, because setResult comes before
        // finish.
        AppRun.waitFor { child.isFinishing }
        shadowOf(from).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        AppRun.pass(500)
    }

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** The row of my profile's video list that shows [title]. */
    private fun myVideo(home: HomeActivity, title: String): View? {
        // Null while the profile's video list is not on screen.
        val rows = home.findViewById<RecyclerView>(R.id.mRecyclerView) ?: return null
        return (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.nameTv)?.text == title }
    }

    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** A phone with a front camera whose recorder takes the high-quality profile; the beat plays 3 s. */
    private fun device(granted: Boolean = true) {
        if (granted) shadowOf(AppRun.app).grantPermissions(*permissions)
        // Camera 0, front-facing, mounted at 270 degrees.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
        // A high-quality recorder profile registered for camera 0, so the recorder setup finds
        // one.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
            ShadowCamcorderProfile.createProfile(90, CamcorderProfile.QUALITY_HIGH, 2, 2, 4000000, 30, 1280, 720, 3, 128000, 44100, 2))
        // Every media file reports 3000 ms with no preparation delay. This includes the beat and,
        // until a test sets another value, the players.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
    }

    /** Record tab, tips ("don't remind"), the week's beat downloaded, the permissions asked if need be, the camera opened for 104. */
    private fun toCamera(home: HomeActivity): Pair<Intent, CameraActivity> {
        click(home, R.id.fragment_record)
        val tips = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(home.getString(R.string.tips_message), shadowOf(tips).message)
        // The negative button is the "don't remind" answer.
        tips.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Only when the camera permission is missing: waits for the request, checks its code, then
        // grants all three permissions and delivers the result as the system would.
        if (home.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            AppRun.waitFor { shadowOf(home).lastRequestedPermission != null }
            assertEquals(231, shadowOf(home).lastRequestedPermission.requestCode)
            shadowOf(AppRun.app).grantPermissions(*permissions)
            home.onRequestPermissionsResult(231, permissions, IntArray(3) { PackageManager.PERMISSION_GRANTED })
        }
        return forResult(home, CameraActivity::class.java)
    }

    @Test fun agreementIsAskedUntilAcceptedAndAcceptingGoesOnToRecording() {
        val home = home(agreed = false)
        click(home, R.id.fragment_record)
        // The first agreement screen is left with back, which is a refusal.
        val (first, declined) = forResult(home, Agreement2Activity::class.java)
        click(declined, R.id.txtPrivacyPolicy)
        // The privacy link's started intent is launched by hand and shows the policy in a web
        // view.
        val privacy = AppRun.launch(TermsConditionsActivity::class.java, shadowOf(declined).nextStartedActivity)
        AppRun.waitFor { shadowOf(privacy.findViewById<WebView>(R.id.webViewContent)).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(privacy.findViewById<WebView>(R.id.webViewContent)).lastLoadDataWithBaseURL.data.contains("Privacy Policy"))
        declined.onBackPressed()
        answer(home, first, declined)
        // After a refusal the agreement is not saved and no tips dialog follows.
        assertFalse(AppRun.app.prefs.isOfertaAgreed)
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())

        click(home, R.id.fragment_record)
        val (second, agreement) = forResult(home, Agreement2Activity::class.java)
        click(agreement, R.id.accept_btn)
        answer(home, second, agreement)
        // Accepting saves the flag and goes on to the tips dialog of the record tab.
        assertTrue(AppRun.app.prefs.isOfertaAgreed)
        assertEquals(home.getString(R.string.tips_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test fun contestRulesFromTheCameraShowTheServersPage() {
        device()
        val (_, camera) = toCamera(home())
        click(camera, R.id.btnContestRules)
        val rules = AppRun.launch(TermsConditionsActivity::class.java, shadowOf(camera).nextStartedActivity)
        val web = rules.findViewById<WebView>(R.id.webViewContent)
        AppRun.waitFor { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertEquals(rules.getString(R.string.contest_rules), rules.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The text the stub server holds for the contest rules page must appear in the loaded
        // HTML.
        val page = StubServer.state().pages.getAsJsonObject("contest_rules").get("text").asString
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains(page))
    }

    @Test fun recordOverTheBeatAndSubmitItThenItIsMineAndInTheWeek() {
        // Permissions are not granted, so toCamera goes through its permission request branch.
        device(granted = false)
        val home = home()
        val (request, camera) = toCamera(home)
        // The audio of the current week's beat on the server.
        val beat = StubServer.state().let { it.audios[it.weeks[it.currentWeek]!!.audio]!! }
        assertEquals("${beat.title} by DJ Pulse", camera.findViewById<TextView>(R.id.lblBeatTitle).text.toString())
        // The beat has been downloaded to its local file before recording starts.
        assertTrue(File(UtilsBotw.getAudioOutputMediaFilePath(camera)).length() > 1000)

        click(camera, R.id.button_record)
        assertTrue(camera.findViewById<View>(R.id.button_record).isSelected)
        // The test writes the recorded bytes itself, at the path the camera hands on, so that the
        // upload can be compared byte for byte.
        val recorded = File(UtilsBotw.getVideoOutputMediaFilePath(camera)).apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // Longer than the 3 s beat, so the recording ends with the beat and the camera finishes.
        AppRun.pass(3500)
        answer(home, request, camera)

        val (_, upload) = forResult(home, UploadVideoActivity::class.java)
        upload.findViewById<EditText>(R.id.etTitle).setText("Bars over the beat")
        upload.findViewById<EditText>(R.id.etDescription).setText("First take")
        click(upload, R.id.tvFinish)
        AppRun.waitFor(15000) { upload.isFinishing }
        // The upload screen's result is passed back by hand, which makes the home activity show
        // its toast.
        shadowOf(home).receiveResult(upload.intent, shadowOf(upload).resultCode, shadowOf(upload).resultIntent)
        assertEquals(home.getString(R.string.video_uploaded_and_will_be_available_soon), ShadowToast.getTextOfLatestToast())

        val st = StubServer.state()
        val video = st.videos.values.single { it.title == "Bars over the beat" }
        assertEquals(2L, video.user)
        assertEquals(st.currentWeek, video.week)
        assertEquals("First take", video.description)
        // The stored upload has exactly the bytes that were recorded.
        assertTrue(recorded.readBytes().contentEquals(st.uploads[video.file]!!.path.toFile().readBytes()))
        click(home, R.id.fragmentProfile)
        assertTrue(AppRun.waitFor { myVideo(home, "Bars over the beat") != null })
    }

    @Test fun aPickedVideoMustBeShortAndAFailedUploadShowsTheError() {
        device()
        val home = home()
        val (request, camera) = toCamera(home)
        val picked = File(camera.cacheDir, "picked.mp4").apply { writeBytes(ByteArray(2048)) }
        // A 95 s clip is refused with the duration alert, and the camera stays open.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(picked.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "95000")
        click(camera, R.id.ivGallery)
        val pick = shadowOf(camera).nextStartedActivityForResult
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertEquals(camera.getString(R.string.alertVideoDurationExceed), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertFalse(camera.isFinishing)

        // The same file now reports 60 s, and this time the pick is accepted.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(picked.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000")
        AppRun.pass(1000)
        click(camera, R.id.ivGallery)
        shadowOf(camera).receiveResult(shadowOf(camera).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        answer(home, request, camera)
        val (_, upload) = forResult(home, UploadVideoActivity::class.java)
        // A picked clip is uploaded from its own path, not copied to the recording path.
        assertEquals(picked.path, upload.intent.getStringExtra("VIDEO_PATH"))

        // Dropping every session makes the upload request fail with 401.
        StubServer.state().sessions.clear()
        upload.findViewById<EditText>(R.id.etTitle).setText("Too late")
        click(upload, R.id.tvFinish)
        assertTrue(AppRun.waitFor(15000) { ShadowToast.getTextOfLatestToast() != null })
        assertTrue(ShadowToast.getTextOfLatestToast().contains("401"))
        // On failure the screen stays open with the error toast, and no video is created.
        assertFalse(upload.isFinishing)
        assertTrue(StubServer.state().videos.values.none { it.title == "Too late" })
    }

    @Test fun editPlayAndDeleteMyVideo() {
        val home = home()
        click(home, R.id.fragmentProfile)
        AppRun.waitFor { myVideo(home, "Monday Morning Bars") != null }
        // The profile scrolls as one: scrolled to, the row's Edit shows on the screen.
        val editButton = myVideo(home, "Monday Morning Bars")!!.findViewById<View>(R.id.tvEdit)
        editButton.requestRectangleOnScreen(Rect(0, 0, editButton.width, editButton.height), true)
        // True only if part of the button is visible on screen after the scroll.
        assertTrue(editButton.getGlobalVisibleRect(Rect()))
        editButton.performClick()
        val (request, edit) = forResult(home, EditRapActivity::class.java)
        assertEquals("Monday Morning Bars", edit.findViewById<EditText>(R.id.etTitle).text.toString())

        // The player reads 4000 ms, so its duration label shows 00:04.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        click(edit, R.id.imgVideoPlay)
        val play = shadowOf(edit).nextStartedActivity
        // The player is given a path that ends in the video's vimeo id with ".sd.mp4".
        assertTrue(play.getStringExtra("VIDEO_PATH")!!.endsWith("/${StubServer.state().videos[401L]!!.vimeo_id}.sd.mp4"))
        val player = AppRun.launch(BOTWVideoPLayer::class.java, play)
        AppRun.waitFor { player.findViewById<View>(R.id.loading).visibility == View.GONE }
        assertTrue(player.isPlaying())
        assertTrue(AppRun.texts(player).contains("00:04"))

        edit.findViewById<EditText>(R.id.etTitle).setText("Monday Morning Bars (remix)")
        edit.findViewById<EditText>(R.id.etDescription).setText("New verse")
        AppRun.pass(800)
        click(edit, R.id.tvSubmit)
        AppRun.waitFor { edit.isFinishing }
        assertEquals("Monday Morning Bars (remix)", StubServer.state().videos[401L]!!.title)
        assertEquals("New verse", StubServer.state().videos[401L]!!.description)

        // Reopens the edit screen with the same request to delete the video.
        val again = AppRun.launch(EditRapActivity::class.java, request)
        click(again, R.id.tvDeleteVideos)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.waitFor { again.isFinishing }
        // Deleting marks the video as deleted on the server and keeps the record.
        assertTrue(StubServer.state().videos[401L]!!.deleted)
    }

    @Test fun theVideoHostUploadRunsItsStepsWhenStartedAsItsCodeExpects() {
        home()
        val sent = ByteArray(3000) { (it % 7).toByte() }
        val file = File(UtilsBotw.getVideoOutputMediaFilePath(AppRun.app)).apply { writeBytes(sent) }
        val intent = Intent(AppRun.app, UploadService::class.java).putExtra("TITLE", "Host take").putExtra("DESCRIPTION", "via the host")
            .putExtra("TAG", "live").putExtra("PRIVATE_VIDEO", "0").putExtra("VIDEO_PATH", file.path).putExtra("SAVE_GALLERY", false)
        // The service is created and started directly with the extras it reads.
        Robolectric.buildService(UploadService::class.java, intent).create().startCommand(0, 1)
        val st = StubServer.state()
        // The service writes from another thread, so the server state is read under its lock.
        assertTrue(AppRun.waitFor(20000) { synchronized(st) { st.videos.values.any { it.title == "Host take" } } })
        val video = st.videos.values.single { it.title == "Host take" }
        assertEquals(2L, video.user)
        assertEquals("via the host", video.description)
        assertTrue(sent.contentEquals(st.uploads[video.file]!!.path.toFile().readBytes()))
        // The video's vimeo id is registered in the stub server's vimeo map.
        assertNotNull(st.vimeo[video.vimeo_id])
        // The default "x" makes the wait end only when the key is stored as an empty string.
        AppRun.waitFor { PrefsManager(AppRun.app).getString("TITLE", "x") == "" }
        assertEquals("", PrefsManager(AppRun.app).getString("VIDEO_PATH", "x"))
        // The local recording is deleted once the upload is done.
        assertFalse(file.exists())
        // Exactly one notification is posted, and its title is the upload-done text.
        val shown = shadowOf(AppRun.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(AppRun.app.getString(R.string.video_uploaded), shown.extras.getString(Notification.EXTRA_TITLE))
    }
}

/*
 * Tests the profile area against the stub server: the user's own profile and its edit and settings
 * screens, the follower, following and blocked lists, other users' profiles and their menus, and
 * top-fan points. home() logs in and records each resumed FragmentUploadBeat adapter in
 * resumedWith. click() reads that map to wait until a profile's beats have reloaded before it
 * taps. Assertions check both the shown views and the users, follows, blocks and videos in
 * StubServer.state().
 */
package com.at.botw

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.fragments.FragmentChangePassword
import com.at.botw.fragments.FragmentChat
import com.at.botw.fragments.FragmentDialogMore
import com.at.botw.fragments.FragmentEditProfile
import com.at.botw.fragments.FragmentFollowers
import com.at.botw.fragments.FragmentOtherUserProfile
import com.at.botw.fragments.FragmentProfile
import com.at.botw.fragments.FragmentSettings
import com.at.botw.fragments.FragmentUploadBeat
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.newapp.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** My profile, edit profile and settings, followers/following/blocked, other users, top-fan points. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Runs before each test, so the stub server is up before home() logs in.
     */
    @Before fun server() = AppRun.server()

    /**
     * Read on each access, so assertions see the server state as it is at that moment.
     */
    private val st get() = StubServer.state()

    /**
     * Defaults to the user with id 2, whose records most assertions below read.
     */
    private fun home(email: String = "mc.flow@botw.test", password: String = "flow1234"): HomeActivity {
        val home = AppRun.home(email, password)
        // Recursive registration, so child fragments, such as the beats list nested inside a
        // profile, are reported too. The adapter is recorded at resume, before the load that
        // resume starts has replaced it.
        home.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f is FragmentUploadBeat) resumedWith[f] = f.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter
            }
        }, true)
        // Lets startup requests finish before a test taps anything.
        AppRun.pass(2000)
        return home
    }

    /** Waits (the machine may be busy) until [done] holds, and fails the test if it never does. */
    private fun until(done: () -> Boolean) = assertTrue(AppRun.waitFor(20000, done))

    /**
     * Reified, so that the cast check against F works at run time. It waits for the view because
     * fragments are attached asynchronously.
     */
    private inline fun <reified F : Fragment> at(home: HomeActivity): F {
        until { (AppRun.shown(home) as? F)?.view != null }
        return AppRun.shown(home) as F
    }

    private fun profileTab(home: HomeActivity): FragmentProfile {
        home.findViewById<View>(R.id.fragmentProfile).performClick()
        val p = at<FragmentProfile>(home)
        // An empty name means the profile request has not come back yet.
        until { text(p, R.id.tvName).isNotEmpty() }
        return p
    }

    /** The beats list's adapter as each FragmentUploadBeat resumed; the load that its resume starts swaps it. */
    private val resumedWith = java.util.WeakHashMap<Fragment, Any?>()

    /** A profile taps its own tab once its beats arrive (onBeatsLoaded), and drops a tap within 0.7 s of that: a tap comes later. */
    private fun click(f: Fragment, id: Int) {
        // For each nested beats list, waits until its adapter differs from the one recorded at
        // resume, meaning the load that resume started has finished.
        f.childFragmentManager.fragments.filterIsInstance<FragmentUploadBeat>().forEach { b ->
            until { b.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter.let { it != null && it !== resumedWith[b] } }
        }
        // 800 ms is longer than the 0.7 s during which a tap is dropped after the profile's own
        // tab tap.
        AppRun.pass(800)
        f.requireView().findViewById<View>(id).performClick()
    }

    private fun text(f: Fragment, id: Int) = f.requireView().findViewById<TextView>(id).text.toString()

    private fun type(f: Fragment, id: Int, s: String) = f.requireView().findViewById<EditText>(id).setText(s)

    /** The names the list of [f] shows, once its rows are laid out. */
    private fun rows(f: Fragment, list: Int): List<String> {
        val rv = f.requireView().findViewById<RecyclerView>(list)
        until { rv.childCount > 0 }
        // Reads only the rows that are laid out as children, not the whole adapter.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    private fun tapRow(f: Fragment, list: Int, name: String) {
        val rv = f.requireView().findViewById<RecyclerView>(list)
        // A lambda, so each call searches the rows as they are now, after rebinding.
        val row = { (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvName).text == name } }
        until { row() != null }
        row()!!.performClick()
    }

    /** DJ Pulse's profile, opened from the list of those I follow. */
    private fun djPulse(home: HomeActivity): FragmentOtherUserProfile {
        click(profileTab(home), R.id.tabFollowing)
        tapRow(at<FragmentFollowers>(home), R.id.rvFollowers, "DJ Pulse")
        val dj = at<FragmentOtherUserProfile>(home)
        // "Unfollow" confirms that user 2 already follows this profile, which the follow tests
        // rely on.
        until { text(dj, R.id.btEditProfileFollow) == "Unfollow" }
        return dj
    }

    /**
     * The message of the most recent AlertDialog, used for the validation alerts.
     */
    private fun dialogMessage() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test fun myProfileShowsTheUserBadgesLinksAndVideos() {
        val p = profileTab(home())
        assertEquals("Marcus Flow", text(p, R.id.tvName))
        assertEquals("Weekly bars since day one.", text(p, R.id.txtBio))
        // The follower count is the number of edges ending in ">2", followed by a space and a
        // label.
        assertTrue(text(p, R.id.tvFollowerCounter).startsWith("${st.follows.count { it.endsWith(">2") }} "))
        // Facebook handle empty, Instagram and Twitter set.
        assertEquals(0.3f, p.requireView().findViewById<ImageView>(R.id.ivFacebook).alpha)
        assertEquals(1.0f, p.requireView().findViewById<ImageView>(R.id.ivInstagram).alpha)
        // Week 1 and week 3 won (gold), week 2 second (silver).
        assertEquals("2", text(p, R.id.tvBadgeGold))
        assertEquals("1", text(p, R.id.tvBadgeSilver))
        // Tapping the gold badge count fills a list with the names of the weeks won.
        click(p, R.id.tvBadgeGold)
        val badges = p.requireView().findViewById<ListView>(R.id.badgeListView)
        assertEquals(listOf("Week 1", "Week 3"), (0 until badges.adapter.count).map { badges.adapter.getItem(it) })
        val videos = p.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        until { (videos.adapter?.itemCount ?: 0) > 0 }
        // Deleted videos are not counted, because the profile does not list them.
        assertEquals(st.videos.values.count { it.user == 2L && !it.deleted }, videos.adapter!!.itemCount)
        assertTrue(text(p, R.id.tvVideoCounter).startsWith("${videos.adapter!!.itemCount} "))
    }

    @Test fun editProfileSavesFieldsAndTogglesAndRefusesABadEmailOrEmptyName() {
        val home = home()
        click(profileTab(home), R.id.btEditProfileFollow)
        val edit = at<FragmentEditProfile>(home)
        assertEquals("Marcus Flow", text(edit, R.id.etFullname))
        // A name made of only a space counts as empty and is refused with the full-name alert.
        type(edit, R.id.etFullname, " ")
        click(edit, R.id.btnUpdateProfile)
        assertEquals(home.getString(R.string.alertEnterFullname), dialogMessage())
        type(edit, R.id.etFullname, "Marcus Flow Jr")
        type(edit, R.id.etEmail, "marcus-at-botw")
        click(edit, R.id.btnUpdateProfile)
        assertEquals(home.getString(R.string.alertValidEmail), dialogMessage())
        // Neither refused save reached the server, so the name is still the old one.
        assertEquals("Marcus Flow", st.users[2L]!!.full_name)
        type(edit, R.id.etEmail, "marcus@botw.test")
        type(edit, R.id.etBio, "New bars")
        // One tap on each toggle. The end of the test expects a private profile with push turned
        // off.
        click(edit, R.id.chkPrivateProfile)
        click(edit, R.id.chkPushEnabled)
        click(edit, R.id.btnUpdateProfile)
        // A successful save returns to the profile, which then shows the new name.
        val p = at<FragmentProfile>(home)
        until { text(p, R.id.tvName) == "Marcus Flow Jr" }
        val me = st.users[2L]!!
        assertEquals(listOf("Marcus Flow Jr", "marcus@botw.test", "New bars"), listOf(me.full_name, me.email, me.about_me))
        assertTrue(me.is_private)
        assertFalse(me.pushenabled)
        assertEquals("New bars", text(p, R.id.txtBio))
    }

    @Test fun editProfileUploadsAndDeletesThePhoto() {
        val home = home()
        click(profileTab(home), R.id.btEditProfileFollow)
        val edit = at<FragmentEditProfile>(home)
        // Permissions are granted before the tap, so the tap goes straight to the capture intent.
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(edit, R.id.ivProfilePicture)
        val camera = shadowOf(home).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val shot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // Returns a bitmap in the "data" extra, the small-picture result of an image capture
        // started without an output uri.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", shot))
        // Checked by identity, so the view shows the very bitmap that was returned.
        until { (edit.ivProfilePicture!!.drawable as? BitmapDrawable)?.bitmap === shot }
        // The new image stored on the server is the one the user record now names.
        assertTrue(st.images.containsValue(st.users[2L]!!.image))
        // A long press deletes the picture. The view's tag drops to 0 and the server clears the
        // user's image.
        edit.ivProfilePicture!!.performLongClick()
        until { edit.ivProfilePicture!!.tag == 0 }
        assertEquals("", st.users[2L]!!.image)
    }

    @Test fun editProfileOpensChangeMobileAndLogsOut() {
        val home = home()
        // Read before logout, so the test can check afterwards that this session is gone on the
        // server.
        val token = AppRun.app.prefs.getToken()
        click(profileTab(home), R.id.btEditProfileFollow)
        val edit = at<FragmentEditProfile>(home)
        click(edit, R.id.changeMobileBtn)
        val phone = shadowOf(home).nextStartedActivity
        assertEquals(PhoneActivationActivity::class.java.name, phone.component!!.className)
        // The change-mobile screen is handed the phone number stored for the user.
        assertEquals("5550002", phone.getStringExtra("phone"))
        click(edit, R.id.tvLogout)
        AppRun.reach(home, LoginActivity::class.java)
        assertFalse(st.sessions.containsKey(token))
        assertNull(AppRun.app.prefs.getToken())
    }

    @Test fun settingsAndEditProfileReachChangePasswordWhichTheServerKeepsOrRefuses() {
        val home = home()
        click(profileTab(home), R.id.btEditProfileFollow)
        click(at<FragmentEditProfile>(home), R.id.tvChangePassword)
        at<FragmentChangePassword>(home)
        // Two backs: from change password to edit profile, and from edit profile to the profile.
        home.onBackPressed()
        home.onBackPressed()
        click(at<FragmentProfile>(home), R.id.ivSetting)
        val settings = at<FragmentSettings>(home)
        val list = settings.requireView().findViewById<ListView>(R.id.lvSettings)
        val rowsShown = (0 until list.adapter.count).map { list.adapter.getItem(it) as String? }
        // Index 3 is not a string row, so the adapter cast yields null there.
        assertEquals(listOf("Account", "Edit profile", "Change password", null, "Log out"), rowsShown)
        // Position and id 2 are the "Change password" row.
        list.performItemClick(null, 2, 2)
        val change = at<FragmentChangePassword>(home)
        type(change, R.id.etOldPassword, "wrong-one")
        type(change, R.id.etNewPassword, "newflow99")
        type(change, R.id.etConfirmPassword, "newflow99")
        // Cleared, so that the wait below only ends on a toast raised by this submit.
        ShadowToast.reset()
        click(change, R.id.btnChangePassword)
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your old password is not correct", ShadowToast.getTextOfLatestToast())
        // A wrong old password leaves the stored password unchanged.
        assertEquals("flow1234", st.users[2L]!!.password)
        type(change, R.id.etOldPassword, "flow1234")
        click(change, R.id.btnChangePassword)
        until { st.users[2L]!!.password == "newflow99" }
        // A successful change returns to settings.
        at<FragmentSettings>(home)
    }

    @Test fun followersAndFollowingAreTheListsOfTheUserShown() {
        val home = home()
        click(profileTab(home), R.id.tabFollowers)
        val mine = at<FragmentFollowers>(home)
        val names = { ids: List<Long> -> ids.map { st.users[it]!!.full_name }.sorted() }
        // Sorted on both sides, so only membership is compared, not the server's order.
        assertEquals(names(listOf(1L, 3L, 4L, 6L, 7L)), rows(mine, R.id.rvFollowers).sorted())
        tapRow(mine, R.id.rvFollowers, "Queen Rhymes")
        val queen = at<FragmentOtherUserProfile>(home)
        until { text(queen, R.id.tvName) == "Queen Rhymes" }
        // Opens the followers of the profile shown, not those of the logged-in user.
        click(queen, R.id.tabFollowers)
        assertEquals(names(listOf(2L, 3L, 6L, 8L)), rows(at<FragmentFollowers>(home), R.id.rvFollowers).sorted())
        // Back from her followers list to her profile, to open her following list.
        home.onBackPressed()
        click(at<FragmentOtherUserProfile>(home), R.id.tabFollowing)
        val following = at<FragmentFollowers>(home)
        assertEquals(names(listOf(2L, 5L, 8L)), rows(following, R.id.rvFollowers).sorted())
        // My own row opens my profile, with its back button.
        tapRow(following, R.id.rvFollowers, "Marcus Flow")
        assertEquals(View.VISIBLE, at<FragmentProfile>(home).requireView().findViewById<View>(R.id.tvBack).visibility)
    }

    /**
     * Logs in as user 5, who blocks user 7 in the seed data, shown as "5>7" in st.blocks.
     */
    @Test fun blockedUsersAreListedAndUnblocked() {
        val home = home("quiet.storm@botw.test", "storm1234")
        click(profileTab(home), R.id.btEditProfileFollow)
        click(at<FragmentEditProfile>(home), R.id.btnBlockers)
        val blocked = at<FragmentFollowers>(home)
        assertEquals(listOf("Rookie Rapper"), rows(blocked, R.id.rvFollowers))
        val rv = blocked.requireView().findViewById<RecyclerView>(R.id.rvFollowers)
        // The unblock button of the only row.
        rv.getChildAt(0).findViewById<View>(R.id.btnUnblock).performClick()
        until { "5>7" !in st.blocks }
        // The row also leaves the list once the server drops the block.
        until { rv.adapter!!.itemCount == 0 }
    }

    @Test fun otherUsersProfileFollowsUnfollowsAndOpensTheChat() {
        val home = home()
        val dj = djPulse(home)
        val videos = dj.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        until { (videos.adapter?.itemCount ?: 0) > 0 }
        assertEquals(st.videos.values.count { it.user == 6L && !it.deleted }, videos.adapter!!.itemCount)
        // The first tap unfollows and the second follows again, each confirmed on the server.
        click(dj, R.id.btEditProfileFollow)
        until { "2>6" !in st.follows }
        click(dj, R.id.btEditProfileFollow)
        until { "2>6" in st.follows }
        until { text(dj, R.id.btEditProfileFollow) == "Unfollow" }
        // After following again, the top-fan points panel shows exactly one row for this user.
        assertEquals(1, dj.requireView().findViewById<LinearLayout>(R.id.llTopFanPoints).childCount)
        click(dj, R.id.btnSendMsg)
        val chat = at<FragmentChat>(home)
        // The chat is opened for user 6, the profile shown.
        assertEquals("6", chat.requireArguments().getString("USER_ID"))
    }

    @Test fun otherUsersMenuBlocksAndOnlyTheChosenAnswerActs() {
        val home = home()
        val dj = djPulse(home)
        // Opens the profile menu, checks its first row label and taps [row]. It then presses
        // [answer] on the confirmation dialog, or presses nothing when answer is 0.
        fun menu(row: Int, answer: Int, firstRow: String) {
            click(dj, R.id.tvInfo)
            var more: FragmentDialogMore? = null
            // The menu is a dialog fragment added to the profile's parent manager, so it is looked
            // up there until its view exists.
            until { more = dj.parentFragmentManager.fragments.filterIsInstance<FragmentDialogMore>().firstOrNull(); more?.view != null }
            val options = more!!.requireView().findViewById<ListView>(R.id.listViewOptions)
            assertEquals(firstRow, options.adapter.getItem(0))
            options.performItemClick(null, row, row.toLong())
            AppRun.pass(500)
            // The dialog is looked up after the pause, so it is the one this tap raised.
            if (answer != 0) ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick()
            AppRun.pass(1000)
        }
        menu(0, DialogInterface.BUTTON_POSITIVE, "Block")
        // Blocking also removes the existing follow, as the next line checks.
        until { "2>6" in st.blocks }
        assertFalse("2>6" in st.follows)
        until { text(dj, R.id.btEditProfileFollow) == "Unblock" }
        // Declining the unblock keeps the block.
        menu(0, DialogInterface.BUTTON_NEGATIVE, "Unblock")
        // Gives a wrongly acting negative answer time to reach the server before the block is
        // checked.
        AppRun.pass(2000)
        assertTrue("2>6" in st.blocks)
        // With the button reading "Unblock", a tap unblocks without a dialog and the button turns
        // back to "Follow".
        click(dj, R.id.btEditProfileFollow)
        until { "2>6" !in st.blocks }
        until { text(dj, R.id.btEditProfileFollow) == "Follow" }
    }

    @Test fun topFanPointsRewardedAdAndReferralCode() {
        val home = home()
        val p = profileTab(home)
        click(p, R.id.tabTopFanPoints)
        val points = p.requireView().findViewById<LinearLayout>(R.id.llTopFanPoints)
        // The total is the last row of the points panel.
        fun total() = points.getChildAt(points.childCount - 1).findViewById<TextView>(R.id.tvTopFanPointValue).text.toString()
        val me = st.users[2L]!!
        // Likes the user has given, plus the user's views, plus 5 for each referred user, plus
        // daily logins. For example, 3 likes, 10 views, 2 referrals and 4 logins give 3+10+10+4 =
        // 27.
        val expected = st.videos.values.count { 2L in it.likes } + me.views + 5 * st.users.values.count { it.referrer == 2L } + me.daily_logins
        assertEquals(expected.toString(), total())
        // The reward button is tapped only once the timer text has appeared.
        until { text(p, R.id.tvTopFanTimer).isNotEmpty() }
        click(p, R.id.btnReward)
        // The rewarded ad adds a bonus of 5, and the shown total rises by the same amount.
        until { me.bonus == 5 }
        until { total() == (expected + 5).toString() }
        click(p, R.id.btShareReferralCode)
        var dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The negative answer copies the referral text to the clipboard.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppRun.pass(100)
        val clip = (home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip.contains(me.referral_code))
        click(p, R.id.btShareReferralCode)
        dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The positive answer shares the same text through a chooser.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.pass(100)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text equals the copied text, so both paths build the same message.
        assertEquals(clip, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}

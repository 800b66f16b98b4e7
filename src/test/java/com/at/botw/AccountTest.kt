/*
 * Robolectric tests that start screens through AppRun and then check the screen reached, the
 * toasts or dialogs shown, the saved prefs, and the StubServer state (users, sessions, resets,
 * phone codes). AppRun.server() runs before every test. The helpers cover the repeated steps:
 * opening login with the welcome flag set, clicking after AppRun.pass(1000), typing, reading
 * started activities, waiting for a toast, and answering a Facebook login through the callback
 * that LoginActivity registered, reached by reflection.
 */
package com.at.botw

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.fragments.FragmentProfile
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.newapp.login.LoginActivity
import com.at.botw.newapp.welcome.WelcomeActivity
import com.at.botw.utils.PrefsManager
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookCallback
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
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

/** Sign-in and account: welcome, Facebook login, registration, forgot password, social links, expired session, phone check. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before fun server() = AppRun.server()

    /**
     * These are getters, so each use fetches the state and prefs again instead of keeping what
     * existed when the test object was made.
     */
    private val state get() = StubServer.state()
    private val prefs get() = AppRun.app.prefs

    private fun loginScreen(): LoginActivity {
        // With the welcome flag already set, launching from splash is expected to reach login
        // directly, as the first test checks.
        prefs.putBoolean(PrefsManager.KEY_WELCOME_PAGE, true)
        return AppRun.reach(AppRun.launch(SplashActivity::class.java), LoginActivity::class.java)
    }

    private fun click(a: Activity, id: Int) { AppRun.pass(1000); a.findViewById<View>(id).performClick() }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /** What [a] asked another app to do for a result (taken off both of Robolectric's lists). */
    private fun askedFor(a: Activity) = shadowOf(a).nextStartedActivityForResult.also { shadowOf(a).nextStartedActivity }

    /**
     * Waits until the latest toast has exactly this text, and uses the text as the failure
     * message.
     */
    private fun toast(text: String) = assertTrue(text, AppRun.waitFor { ShadowToast.getTextOfLatestToast() == text })

    /** The Facebook sign-in service: takes the login request the SDK started and answers the callback LoginActivity registered for it. */
    @Suppress("UNCHECKED_CAST")
    private fun facebookAnswers(login: LoginActivity, token: String) {
        // The login button must already have started FacebookActivity for a result, and that
        // request's code picks the callback to answer.
        val request = askedFor(login)
        assertEquals(FacebookActivity::class.java.name, request.intent.component!!.className)
        // Both reads depend on private field names: callbackManager in LoginActivity, and
        // callbacks in CallbackManagerImpl, a map keyed by request code.
        val manager = LoginActivity::class.java.getDeclaredField("callbackManager").apply { isAccessible = true }.get(login)
        val callbacks = CallbackManagerImpl::class.java.getDeclaredField("callbacks").apply { isAccessible = true }.get(manager) as Map<Int, Any>
        val registered = callbacks.getValue(request.requestCode)
        // The registered entry keeps the FacebookCallback in its val$callback field, and onSuccess
        // is then called on it directly.
        val callback = registered.javaClass.getDeclaredField("val\$callback").apply { isAccessible = true }.get(registered) as FacebookCallback<LoginResult>
        // The third argument is the user id: "fb-10003" gives "10003". The app id comes from
        // resources.
        val access = AccessToken(token, login.getString(R.string.facebook_app_id), token.removePrefix("fb-"), listOf("public_profile", "email"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        callback.onSuccess(LoginResult(access, setOf("public_profile", "email"), emptySet()))
    }

    @Test fun firstStartShowsWelcomeThenLoginAndLaterStartsSkipIt() {
        val welcome = AppRun.reach(AppRun.launch(SplashActivity::class.java), WelcomeActivity::class.java)
        assertTrue(AppRun.apart(*listOf(R.id.ivLogo, R.id.lblWelcome, R.id.lblInfo, R.id.lblGetStarted).map { welcome.findViewById<View>(it) }.toTypedArray()))
        click(welcome, R.id.lblGetStarted)
        AppRun.reach(welcome, LoginActivity::class.java)
        assertTrue(prefs.getBoolean(PrefsManager.KEY_WELCOME_PAGE, false))
        AppRun.reach(AppRun.launch(SplashActivity::class.java), LoginActivity::class.java)
    }

    @Test fun facebookLoginRefusesAnUnknownUserAndOpensHomeForAKnownOne() {
        val login = loginScreen()
        click(login, R.id.btnLoginFacebook)
        // fb-99999 is expected to match no account, which gives the toast and leaves no token
        // saved.
        facebookAnswers(login, "fb-99999")
        toast("No account is linked to this Facebook login. Please sign up first.")
        assertNull(prefs.getToken())
        click(login, R.id.btnLoginFacebook)
        facebookAnswers(login, "fb-10003")
        // fb-10003 is expected to belong to user 3: home opens, and the saved token is a server
        // session of user 3.
        AppRun.reach(login, HomeActivity::class.java)
        assertEquals("3", prefs.getUserId())
        assertEquals(3L, state.sessions[prefs.getToken()])
    }

    @Test fun registrationRefusesAnEmptyNameAndATakenEmailThenSignsUpWithAPhoto() {
        val login = loginScreen()
        click(login, R.id.llRegister)
        val reg = AppRun.reach(login, RegistrationActivity::class.java)
        type(reg, R.id.etEmail, "mc.flow@botw.test")
        type(reg, R.id.etPassword, "fresh1234")
        reg.findViewById<CheckBox>(R.id.chkPrivacyPolicy).isChecked = true
        // The first attempt has an email, a password and privacy consent but no full name, and it
        // is refused with an alert dialog.
        click(reg, R.id.btnSignUp)
        assertEquals(reg.getString(R.string.alertEnterFullName), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        type(reg, R.id.etFullname, "Fresh Voice")
        click(reg, R.id.btnSignUp)
        toast("This e-mail is already registered")
        val users = state.users.size

        // Permissions are granted first, so that the photo click starts a camera request for a
        // result.
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(reg, R.id.ivProfilePicture)
        val camera = askedFor(reg)
        // The camera answers with a 48x48 bitmap in the "data" extra, the form in which an
        // image-capture thumbnail comes back.
        shadowOf(reg).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
        type(reg, R.id.etEmail, "fresh.voice@botw.test")
        click(reg, R.id.btnSignUp)
        AppRun.reach(reg, HomeActivity::class.java)
        // single also asserts that exactly one user has the new email.
        val user = state.users.values.single { it.email == "fresh.voice@botw.test" }
        assertEquals(users + 1, state.users.size)
        assertEquals(listOf("Fresh Voice", "fresh1234"), listOf(user.full_name, user.password))
        // The stored image path must contain /file/, which shows the chosen photo reached the
        // server with the sign-up.
        assertTrue(user.image, user.image.contains("/file/"))
        assertEquals(user.id.toString(), prefs.getUserId())
        AppRun.signIn("fresh.voice@botw.test", "fresh1234")
    }

    @Test fun forgotPasswordRecordsAResetForAKnownEmailAndShowsTheServersErrorOtherwise() {
        val login = loginScreen()
        // Each call opens a fresh forgot-password dialog, fills its edittext field, and presses
        // the positive button.
        fun ask(email: String) {
            click(login, R.id.tvForgotPassword)
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.edittext).setText(email)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ask("mc.flow@botw.test")
        toast(login.getString(R.string.success_ForgotPassword))
        assertEquals(listOf(2L), state.resets.values.toList())
        ask("nobody@botw.test")
        toast("There is no account with this e-mail")
        assertEquals(1, state.resets.size)
    }

    @Test fun socialLinksOnTheLoginScreenOpenTheirPages() {
        val login = loginScreen()
        // Each click is followed by reading the next started activity, so opened holds one intent
        // per icon, in click order.
        val opened = listOf(R.id.imgFacebook, R.id.imgTwitter, R.id.imgInstagram).map { click(login, it); shadowOf(login).nextStartedActivity }
        assertEquals(List(3) { Intent.ACTION_VIEW }, opened.map { it.action })
        assertEquals(listOf(R.string.facebook_link, R.string.twitter_link, R.string.instagram_link).map { login.getString(it) }, opened.map { it.dataString })
    }

    @Test fun anExpiredSessionClearsTheTokenAndOpensLogin() {
        val home = AppRun.home()
        // Clearing every server session makes the saved token stale, so the request made when
        // notifications open must lead back to login with the token cleared.
        state.sessions.clear()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.fragmentNotifications
        AppRun.reach(home, LoginActivity::class.java)
        assertNull(prefs.getToken())
    }

    @Test fun likingAVideoWithoutAPhoneAsksForItAndConfirmsTheCode() {
        prefs.putString("key_video_list", "{\"403\":\"30\"}") // 30 s of video 403 watched, as the player records it
        val home = AppRun.home("new.rapper@botw.test", "rookie1234")
        click(home, R.id.fragmentProfile)
        assertTrue(AppRun.waitFor { (AppRun.shown(home) as? FragmentProfile)?.view != null })
        val list = AppRun.shown(home)!!.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(AppRun.waitFor { (list.adapter?.itemCount ?: 0) > 0 })
        // Row 0 (video 403) as the list binds it: frag_profile's layout leaves the list no height to lay rows out here.
        val row = list.adapter!!.run { createViewHolder(list, getItemViewType(0)).also { bindViewHolder(it, 0) } }
        row.itemView.findViewById<View>(R.id.btnLike).performClick()
        val phone = AppRun.reach(home, PhoneActivationActivity::class.java)

        type(phone, R.id.etPhoneNo, "5550007")
        click(phone, R.id.continueBtn)
        val me = state.user(7)
        // Continue should store a code for the user on the server and show the code field.
        assertTrue(AppRun.waitFor { me.phone_code != null && phone.findViewById<View>(R.id.codeInputLayout).isShown })
        val first = me.phone_code
        // After 60 s, the resend action must replace the stored code.
        AppRun.pass(60_000)
        click(phone, R.id.bottom_action)
        assertTrue(AppRun.waitFor { me.phone_code !== first }) // a newly made code (it may repeat the digits)
        val pin = phone.findViewById<EditText>(R.id.codeInputLayout)
        // A code that differs from the stored one must be rejected: the field is emptied and the
        // phone stays unset.
        pin.setText(if (me.phone_code == "0000") "1111" else "0000")
        assertTrue(AppRun.waitFor { pin.text.isEmpty() })
        assertEquals("", me.phone)
        // The right code finishes the activity and saves the number, the +1 country code and the
        // verified flag, both on the server and in the user kept in prefs.
        pin.setText(me.phone_code)
        assertTrue(AppRun.waitFor { phone.isFinishing })
        assertEquals(listOf("5550007", "+1", true), listOf(me.phone, me.phone_country, me.phone_verified))
        assertEquals("5550007", prefs.getUser()!!.phone)
    }
}

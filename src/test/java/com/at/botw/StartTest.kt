/*
 * Checks the start flow from SplashActivity and e-mail login in LoginActivity. The setup marks the
 * welcome page as passed, so Splash goes straight to deciding between Home and Login. Each test
 * launches an activity through AppRun, follows it with AppRun.reach to the expected next activity,
 * and then reads prefs to see what session was stored.
 */
package com.at.botw

import android.widget.EditText
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.newapp.login.LoginActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The start (welcome already passed): SplashActivity to Home for a saved session, to Login otherwise; e-mail login. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Setting KEY_WELCOME_PAGE makes each test start past the welcome screen.
     */
    @Before fun server() { AppRun.server(); AppRun.app.prefs.putBoolean(com.at.botw.utils.PrefsManager.KEY_WELCOME_PAGE, true) }

    @Test fun savedSessionOpensHomeWithItsTabs() {
        val home = AppRun.home()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertTrue(tabs.isShown)
        // Home opens on the home feed tab.
        assertEquals(R.id.fragmentHomefeed, tabs.selectedItemId)
        assertEquals("Marcus Flow", AppRun.app.prefs.getUser()!!.full_name)
    }

    /**
     * First with no session at all, then with a token the server does not accept saved for user 2;
     * both must end at Login.
     */
    @Test fun noSessionOrARefusedOneOpensLogin() {
        AppRun.reach(AppRun.launch(SplashActivity::class.java), LoginActivity::class.java)
        AppRun.app.prefs.saveToken("not-a-session")
        AppRun.app.prefs.saveUserId("2")
        AppRun.reach(AppRun.launch(SplashActivity::class.java), LoginActivity::class.java)
    }

    @Test fun emailLoginSavesTheSessionAndOpensHome() {
        val login = AppRun.launch(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.etEmail).setText("mc.flow@botw.test")
        login.findViewById<EditText>(R.id.etPassword).setText("flow1234")
        login.findViewById<android.view.View>(R.id.btnLoginDone).performClick()
        AppRun.reach(login, HomeActivity::class.java)
        // A successful login stores the user id "2" in prefs.
        assertEquals("2", AppRun.app.prefs.getUserId())
    }

    @Test fun wrongPasswordShowsTheServersMessageAndEmptyFieldsAreCaught() {
        val login = AppRun.launch(LoginActivity::class.java)
        // With both fields empty, an alert dialog shows before any request is sent.
        login.findViewById<android.view.View>(R.id.btnLoginDone).performClick()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        login.findViewById<EditText>(R.id.etEmail).setText("mc.flow@botw.test")
        login.findViewById<EditText>(R.id.etPassword).setText("wrong-one")
        AppRun.pass(1000)
        login.findViewById<android.view.View>(R.id.btnLoginDone).performClick()
        // Waits for the toast, then requires the server's message text unchanged.
        AppRun.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong e-mail or password", ShadowToast.getTextOfLatestToast())
        // A refused login stores no token and leaves the login screen open.
        assertNull(AppRun.app.prefs.getToken())
        assertTrue(!login.isFinishing)
    }
}

/*
 * Runs LoginUseCase and GetUserUseCase without any UI. Their callbacks write to local variables
 * that AppRun.waitFor polls. Order matters: the token from login is saved to prefs before
 * GetUserUseCase runs, and the user id it asks for comes from the login response.
 */
package com.at.botw

import com.at.botw.remote.NetUtils
import com.at.botw.remote.entities.LoginReq
import com.at.botw.remote.entities.LoginResp
import com.at.botw.remote.entities.UserResp
import com.at.botw.usecases.GetUserUseCase
import com.at.botw.usecases.LoginUseCase
import com.at.botw.utils.executeAndThen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The use cases through Repository and Retrofit against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class UseCaseTest {
    @Before fun server() = AppRun.server()

    @Test fun loginThenTheUserFromTheServer() {
        var login: LoginResp? = null
        // The error callback rethrows, so a failed login raises an exception instead of leaving
        // login null.
        executeAndThen(LoginUseCase(), LoginReq("mc.flow@botw.test", "flow1234", "device-1", null), { login = it }, { throw it })
        AppRun.waitFor { login != null }
        val token = login!!.data!!.auth_token
        assertNotNull(token)
        // Saved before the user request so that request runs with this session.
        AppRun.app.prefs.saveToken(token)
        var user: UserResp? = null
        // The numeric user id from the login response is passed as a string.
        GetUserUseCase().executeAndThen(login!!.data!!.user!!.user_id.toString(), { user = it }, { throw it })
        AppRun.waitFor { user != null }
        assertEquals("Marcus Flow", user!!.data!!.full_name)
    }

    @Test fun wrongPasswordIsRefusedWithTheServersMessage() {
        var error: Throwable? = null
        executeAndThen(LoginUseCase(), LoginReq("mc.flow@botw.test", "nope", "device-1", null), { }, { error = it })
        AppRun.waitFor { error != null }
        // NetUtils.getResponseBase reads the error's body, and the server's text sits in its
        // errors map under "message". A missing body gives null and fails the assertEquals.
        val message = NetUtils.getResponseBase(error)?.errors?.get("message") as String?
        assertEquals("Wrong e-mail or password", message)
    }
}

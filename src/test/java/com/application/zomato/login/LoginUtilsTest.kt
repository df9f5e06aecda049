/*
 * Calls LoginUtils' OTP and skip-login requests directly and records the callbacks they make. A
 * single Recorder implements both callback interfaces and turns each callback into a named event.
 * Each test polls until two events have arrived before checking their order and the captured
 * payload. The server is started again before every test.
 */
package com.application.zomato.login

import com.zomato.loginkit.model.LoginDetails
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login round trips of LoginUtils against the server stand-in: the hash of a verified OTP logs
 * its user in, an unknown hash is refused with the server's message, and skip-login gets a guest token.
 */
@RunWith(RobolectricTestRunner::class)
class LoginUtilsTest {
    /**
     * onFailure and onError both log "failure" and both success callbacks log "success", so one
     * expected list fits both flows; onLoginError logs "error" and stores nothing.
     */
    private class Recorder : LoginDetailsCallbackHandler, SkipLoginListener {
        val events = mutableListOf<String>()
        var details: LoginDetails? = null
        /**
         * [errorTitle, message] from onFailure, or just [message] from onError.
         */
        var failure: List<String?>? = null
        var token: String? = null

        override fun onStart() { events.add("start") }
        override fun onLoginSuccess(loginDetails: LoginDetails) { events.add("success"); details = loginDetails }
        override fun onFailure(errorTitle: String?, obj: Any?, message: String?) { events.add("failure"); failure = listOf(errorTitle, message) }
        override fun onLoginError(errorTitle: String?, obj: Any?, message: String?) { events.add("error") }
        override fun onSkipLoginSuccess(token: String) { events.add("success"); this.token = token }
        override fun onError(obj: Any?, message: String?) { events.add("failure"); failure = listOf(message) }
    }

    @Before
    fun startServer() {
        StubServer.start()
    }

    /**
     * Waits for at least count events, so a late extra event would only show in the exact-list
     * assertions.
     */
    private fun awaitEvents(recorder: Recorder, count: Int) {
        awaitUntil { recorder.events.size >= count }
    }

    @Test
    fun aVerifiedOtpHashLogsItsUserIn() {
        val recorder = Recorder()
        LoginUtils.requestOtpLogin("otp-hash-1", null, null, recorder)
        awaitEvents(recorder, 2)

        // Exact list: start came first and no second outcome followed.
        assertEquals(listOf("start", "success"), recorder.events)
        val details = recorder.details!!
        assertEquals(4021, details.id)
        assertEquals("Asha Rao", details.name)
        assertEquals("asha@example.com", details.email)
        assertTrue(details.accessToken.isNotEmpty())
    }

    @Test
    fun anUnknownHashIsRefusedWithTheServersMessage() {
        val recorder = Recorder()
        LoginUtils.requestOtpLogin("stale-hash", null, null, recorder)
        awaitEvents(recorder, 2)

        assertEquals(listOf("start", "failure"), recorder.events)
        // The server's text arrives as the title, and the message is null.
        assertEquals(listOf("This OTP has expired, please try again", null), recorder.failure)
        assertNull(recorder.details)
    }

    @Test
    fun skippingLoginGivesAGuestToken() {
        val first = Recorder()
        LoginUtils.requestSkipLogin(first)
        awaitEvents(first, 2)
        val second = Recorder()
        LoginUtils.requestSkipLogin(second)
        awaitEvents(second, 2)

        assertEquals(listOf("start", "success"), first.events)
        assertNotNull(first.token)
        // Each call gets its own token; with first.token checked non-null above, equal tokens fail
        // here.
        assertTrue(first.token != second.token)
    }
}

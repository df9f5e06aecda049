/*
 * Logs in by phone through the login screen's own views. The test types the number, requests a
 * code, reads the code the server recorded, then tries a wrong code and finally the right one.
 * Each step waits with awaitUntil for the view change the server's answer causes before acting
 * again. At the end the test checks the activity's result and the stored user.
 */
package com.application.zomato.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Phone login on the login screen against the server stand-in: a code is sent to the number, a
 * wrong code is refused with the server's message, and the right one logs the number's user in.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {

    @Test
    fun theCodeSentToThePhoneLogsItsUserIn() {
        StubServer.start()
        val intent = ZomatoActivity.createIntent(RuntimeEnvironment.getApplication(), "test")
        val controller = Robolectric.buildActivity(ZomatoActivity::class.java, intent).setup()
        val activity = controller.get()

        activity.findViewById<EditText>(R.id.login_phone_input).setText("9876543210")
        activity.findViewById<View>(R.id.login_send_otp).performClick()
        val otpContainer = activity.findViewById<View>(R.id.login_otp_container)
        awaitUntil { otpContainer.visibility == View.VISIBLE }
        // Sent codes are keyed by the number with its "+91 " prefix; !! fails the test if none was
        // sent.
        val code = StubServer.sentOtps["+91 9876543210"]!!

        // Picks a code that is sure to differ from the sent one: "111111" if the sent code is
        // "000000", else "000000".
        activity.findViewById<EditText>(R.id.login_otp_input).setText(if (code == "000000") "111111" else "000000")
        activity.findViewById<View>(R.id.login_verify_otp).performClick()
        val message = activity.findViewById<TextView>(R.id.login_message)
        awaitUntil { message.text.toString() == "The code you entered is incorrect" }
        assertEquals("The code you entered is incorrect", message.text.toString())

        // The same input is reused, and verify must be pressed again for the new code.
        activity.findViewById<EditText>(R.id.login_otp_input).setText(code)
        activity.findViewById<View>(R.id.login_verify_otp).performClick()
        awaitUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A successful login stores the user's id under "uid" and a non-empty token under
        // "access_token".
        assertEquals(4021, BasePreferencesManager.getInt("uid", 0))
        assertTrue(BasePreferencesManager.getString("access_token", "").isNotEmpty())
    }
}

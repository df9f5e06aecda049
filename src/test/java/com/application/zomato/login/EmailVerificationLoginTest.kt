package com.application.zomato.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A number whose account must be confirmed before login: the verification page offers the
 * account's email, a code is sent there (the resend waits its interval), a wrong code is refused
 * and the right one, typed in full, logs the account in. Linking Google or Facebook fails with the
 * sign-in stand-in's reason.
 */
@RunWith(RobolectricTestRunner::class)
class EmailVerificationLoginTest {

    @Test
    fun theEmailCodeConfirmsTheAccountAndLogsItIn() {
        StubServer.start()
        val intent = ZomatoActivity.createIntent(RuntimeEnvironment.getApplication(), "test")
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.login_phone_input).setText("9988776655")
        activity.findViewById<View>(R.id.login_send_otp).performClick()
        awaitUntil { activity.findViewById<View>(R.id.login_otp_container).visibility == View.VISIBLE }
        activity.findViewById<EditText>(R.id.login_otp_input).setText(StubServer.sentOtps["+91 9988776655"])
        activity.findViewById<View>(R.id.login_verify_otp).performClick()
        val page = activity.findViewById<View>(R.id.login_verification_page)
        awaitUntil { page.visibility == View.VISIBLE }
        assertFalse(activity.isFinishing)
        // Linking Google when its sign-in fails keeps the page and says why.
        activity.findViewById<View>(R.id.login_link_google).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Google sign-in is not available", activity.findViewById<TextView>(R.id.login_message).text.toString())
        assertFalse(activity.isFinishing)
        // So does Facebook, with no Facebook session to log out of first.
        tapAtCentre(activity.findViewById(R.id.login_link_facebook))
        assertEquals("Facebook login is not available", activity.findViewById<TextView>(R.id.login_message).text.toString())
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.login_link_email).performClick()
        awaitUntil { activity.findViewById<TextView>(R.id.verification_otp_message)?.text?.isNotEmpty() == true }
        assertEquals("Enter the code sent to asha@example.com", activity.findViewById<TextView>(R.id.verification_otp_message).text.toString())
        val resend = activity.findViewById<TextView>(R.id.verification_resend)
        assertFalse(resend.isEnabled)
        assertEquals("Resend email in 0:30", resend.text.toString())

        val code = StubServer.sentEmailOtps["asha@example.com"]!!
        val input = activity.findViewById<EditText>(R.id.verification_otp_input)
        input.setText(if (code == "000000") "111111" else "000000")
        val message = activity.findViewById<TextView>(R.id.login_message)
        awaitUntil { message.text.toString() == "The code you entered is incorrect" }
        assertEquals("The code you entered is incorrect", message.text.toString())

        input.setText(code)
        awaitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(4021, BasePreferencesManager.getInt("uid", 0))
    }
}

package com.application.zomato.user.profile.views.profile2fa

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.user.profile.views.profile2fa.data.Otp2FAInitModel
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.zomato.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Changing the account's phone number behind a second factor, against the server stand-in: the
 * current number's code, a wrong code refused, then the new number and its code.
 */
@RunWith(RobolectricTestRunner::class)
class Profile2FAFlowTest {

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun codeSentTo(contact: String): String? =
        StubServer.twoFactorOtps.values.firstOrNull { it[0] == contact }?.get(1)

    @Test
    fun theNewNumberReplacesTheVerifiedOne() {
        StubServer.start()
        val intent = Profile2FAActivity.newIntent(RuntimeEnvironment.getApplication(), Otp2FAInitModel(phone = "9876543210", isdCode = "91"))
        val activity = Robolectric.buildActivity(Profile2FAActivity::class.java, intent).setup().get()

        waitUntil { codeSentTo("+91 9876543210") != null && activity.findViewById<View>(R.id.otp_input_view) != null }
        val code = codeSentTo("+91 9876543210")!!
        activity.findViewById<EditText>(R.id.otp_input_view).setText(if (code == "000000") "111111" else "000000")
        activity.findViewById<View>(R.id.otp_2fa_verify).performClick()
        waitUntil { activity.findViewById<TextView>(R.id.otp_2fa_message).text.toString() == "The code you entered is incorrect" }
        assertEquals("The code you entered is incorrect", activity.findViewById<TextView>(R.id.otp_2fa_message).text.toString())

        activity.findViewById<EditText>(R.id.otp_input_view).setText(code)
        activity.findViewById<View>(R.id.otp_2fa_verify).performClick()
        waitUntil { activity.findViewById<View>(R.id.phone_edit_text) != null }
        activity.findViewById<EditText>(R.id.phone_edit_text).setText("9123456780")
        activity.findViewById<View>(R.id.update_contact_send_otp).performClick()

        waitUntil { codeSentTo("+91 9123456780") != null && activity.findViewById<View>(R.id.otp_input_view) != null }
        activity.findViewById<EditText>(R.id.otp_input_view).setText(codeSentTo("+91 9123456780"))
        activity.findViewById<View>(R.id.otp_2fa_verify).performClick()
        waitUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getSerializableExtra("otp_2fa_init_model") as Otp2FAInitModel
        assertEquals("9123456780", result.phone)
        assertEquals("+91 9123456780", StubServer.changedContacts["+91 9876543210"])
    }
}

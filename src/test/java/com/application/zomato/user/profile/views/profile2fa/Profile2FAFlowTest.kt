/*
 * Walks the second-factor phone change screen end to end against StubServer, reading the codes the
 * server records rather than any message. Each step types into the activity's views, clicks, and
 * waits with awaitUntil for the next view or message, because every answer comes back
 * asynchronously. The first test enters a wrong code, then the right one, then swaps in a new
 * number and verifies its code. The second test resends a code, verifies with the resent one, and
 * then offers a malformed number.
 */
package com.application.zomato.user.profile.views.profile2fa

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.user.profile.views.profile2fa.data.Otp2FAInitModel
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAViewModel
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
 * Changing the account's phone number behind a second factor, against the server stand-in: the
 * current number's code, a wrong code refused, then the new number and its code.
 */
@RunWith(RobolectricTestRunner::class)
class Profile2FAFlowTest {

    /**
     * Each twoFactorOtps value holds the contact at index 0 and the code at index 1. This returns
     * the code of the first entry whose contact matches, or null while none has been recorded yet.
     */
    private fun codeSentTo(contact: String): String? =
        StubServer.twoFactorOtps.values.firstOrNull { it[0] == contact }?.get(1)

    @Test
    fun theNewNumberReplacesTheVerifiedOne() {
        StubServer.start()
        val intent = Profile2FAActivity.newIntent(RuntimeEnvironment.getApplication(), Otp2FAInitModel(phone = "9876543210", isdCode = "91"))
        val activity = Robolectric.buildActivity(Profile2FAActivity::class.java, intent).setup().get()

        awaitUntil { activity.findViewById<TextView>(R.id.otp_2fa_message)?.text.toString() == "A code has been sent to +91 9876543210" }
        val code = codeSentTo("+91 9876543210")!!
        // The wrong code is chosen to differ from the real one: if the server sent 000000 the test
        // types 111111, otherwise 000000, so the refusal is certain.
        activity.findViewById<EditText>(R.id.otp_input_view).setText(if (code == "000000") "111111" else "000000")
        activity.findViewById<View>(R.id.otp_2fa_verify).performClick()
        awaitUntil { activity.findViewById<TextView>(R.id.otp_2fa_message).text.toString() == "The code you entered is incorrect" }
        assertEquals("The code you entered is incorrect", activity.findViewById<TextView>(R.id.otp_2fa_message).text.toString())

        activity.findViewById<EditText>(R.id.otp_input_view).setText(code)
        activity.findViewById<View>(R.id.otp_2fa_verify).performClick()
        // The new-number field exists only once verification has gone through, so waiting for it
        // to appear stands in for waiting on that success.
        awaitUntil { activity.findViewById<View>(R.id.phone_edit_text) != null }
        activity.findViewById<EditText>(R.id.phone_edit_text).setText("9123456780")
        activity.findViewById<View>(R.id.update_contact_send_otp).performClick()

        // The new number's code is read only once the server has recorded it and the code input is
        // back on screen.
        awaitUntil { codeSentTo("+91 9123456780") != null && activity.findViewById<View>(R.id.otp_input_view) != null }
        activity.findViewById<EditText>(R.id.otp_input_view).setText(codeSentTo("+91 9123456780"))
        activity.findViewById<View>(R.id.otp_2fa_verify).performClick()
        awaitUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result intent carries the init model back with the new local number. StubServer's
        // changedContacts maps the old full number, with its prefix, to the new one.
        val result = shadowOf(activity).resultIntent.getSerializableExtra("otp_2fa_init_model") as Otp2FAInitModel
        assertEquals("9123456780", result.phone)
        assertEquals("+91 9123456780", StubServer.changedContacts["+91 9876543210"])
    }

    @Test
    fun aResentCodeReplacesTheFirstAndABadNumberIsRefused() {
        StubServer.start()
        val intent = Profile2FAActivity.newIntent(RuntimeEnvironment.getApplication(), Otp2FAInitModel(phone = "9812345670", isdCode = "91"))
        val activity = Robolectric.buildActivity(Profile2FAActivity::class.java, intent).setup().get()
        awaitUntil { codeSentTo("+91 9812345670") != null && activity.findViewById<View>(R.id.otp_2fa_resend) != null }
        // The first message id for this number is noted so the resent entry can be told apart from
        // it.
        val first = StubServer.twoFactorOtps.entries.first { it.value[0] == "+91 9812345670" }.key
        val viewModel = ViewModelProvider(activity)[Profile2FAViewModel::class.java]
        // Waiting until the view model holds the first id makes the resend click follow the first
        // answer, so the later id awaited below belongs to the resend.
        awaitUntil { viewModel.initiateResponse?.sfaResults?.messageUUID == first }
        activity.findViewById<View>(R.id.otp_2fa_resend).performClick()
        // A resend adds a second entry for the same number instead of replacing the first; the
        // wait counts entries per contact until there are two.
        awaitUntil { StubServer.twoFactorOtps.keys.count { StubServer.twoFactorOtps[it]!![0] == "+91 9812345670" } == 2 }
        val resent = StubServer.twoFactorOtps.entries.first { it.key != first && it.value[0] == "+91 9812345670" }
        awaitUntil { viewModel.initiateResponse?.sfaResults?.messageUUID == resent.key }

        activity.findViewById<EditText>(R.id.otp_input_view).setText(resent.value[1])
        activity.findViewById<View>(R.id.otp_2fa_verify).performClick()
        awaitUntil { activity.findViewById<View>(R.id.phone_edit_text) != null }
        activity.findViewById<EditText>(R.id.phone_edit_text).setText("12ab")
        activity.findViewById<View>(R.id.update_contact_send_otp).performClick()
        val error = activity.findViewById<TextView>(R.id.update_contact_error)
        // The refusal shows up as the error view becoming visible, and only then is its text
        // compared.
        awaitUntil { error.visibility == View.VISIBLE }
        assertEquals("Please enter a valid phone number", error.text.toString())
    }
}

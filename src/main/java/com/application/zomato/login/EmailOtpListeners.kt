package com.application.zomato.login

import android.os.CountDownTimer
import android.view.View
import com.application.zomato.R
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton

/** Asks for another email code: the same as the first tap on "verify with email". */
class ResendEmailClickListener(private val activity: ZomatoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        LoginTracker.trackEvent("email_otp_resend_tapped", "app_login", "", "", "", "", "")
        EmailVerificationClickListener(activity).onClick(v)
    }
}

/** Checks the code typed in the email code field. */
class VerifyEmailClickListener(private val activity: ZomatoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.verifyEmailOtp(activity.emailOtpViews.otpEditText?.text?.toString().orEmpty())
    }
}

/** A complete code typed in the email code field is checked at once. */
class OtpInputListener(private val activity: ZomatoActivity) : OtpInputView.OtpListener {
    override fun onOtpEntered(otp: String) = activity.verifyEmailOtp(otp)
}

/** Back from the email code to the ways of confirming the account. */
class EditEmailClickListener(private val activity: ZomatoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.resendTimer?.cancel()
        activity.emailOtpViews.rootView?.visibility = View.GONE
        if (activity.pageStack.isNotEmpty()) activity.pageStack.pop()
    }
}

/** A tap on the code field brings up the keyboard. */
class OtpFieldClickListener(private val activity: ZomatoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        KeyboardHelper.showKeyboard(v)
        activity.getKeyboardHelper().hidePinKeyboard(v, activity.pinKeyboard)
    }
}

/** Counts down the wait before another email code may be asked for, on the resend button. */
class ResendEmailTimer(private val activity: ZomatoActivity, millis: Long, private val button: ZButton) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        button.text = ResourceUtils.getFormattedString(
            R.string.resend_verification_email_cdown, ZomatoActivity.formatRetryInterval(((millisUntilFinished + 999) / 1000).toInt())
        )
    }

    override fun onFinish() {
        if (activity.isFinishing) return
        button.text = ResourceUtils.getString(R.string.resend_verification_email)
        button.isEnabled = true
    }
}

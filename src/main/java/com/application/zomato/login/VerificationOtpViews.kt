/*
 * Looks up the email-code views inside the given container, then makes the container visible once
 * every lookup has run.
 */
package com.application.zomato.login

import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton

/** The views of the email code part of the verification page; building them shows the part. */
class VerificationOtpViews(container: View?) {
    val rootView: View? = container
    val otpMessageText: TextView? = container?.findViewById(R.id.verification_otp_message)
    val otpEditText: OtpInputView? = container?.findViewById(R.id.verification_otp_input)
    val verifyButton: ZButton? = container?.findViewById(R.id.verification_verify)
    val resendButton: ZButton? = container?.findViewById(R.id.verification_resend)
    /**
     * With a null container, construction stops here with a NullPointerException from !!, while
     * the other lookups just yield null.
     */
    val editEmailButton: View = container!!.findViewById(R.id.verification_edit_email)
    val disclaimerText: TextView? = container?.findViewById(R.id.verification_disclaimer)

    init {
        rootView?.visibility = View.VISIBLE
    }
}

/*
 * Starts the email route for linking an account. On click it shows a progress message and asks the
 * activity to send a verification email to its verificationEmail, passing an anonymous
 * OtpRequestCallback. When the email is sent and the current page is a VerificationPage, the
 * callback inflates that page's OTP stub once and wraps it in VerificationOtpViews. It stores
 * these views as the activity's emailOtpViews and wires the resend, verify, edit-email and OTP
 * listeners to the same activity. It then fills the texts from loginPageMetaData and keeps the
 * resend button disabled while a timer runs; failures hide the progress and may show a toast.
 */
package com.application.zomato.login

import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewStub
import com.application.zomato.R
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.loginkit.callbacks.OtpRequestCallback
import com.zomato.loginkit.model.LoginPageMetaData
import com.zomato.loginkit.model.OtpLoginResponse
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.markdown.MarkdownParser

/**
 * Click listener that links the account through email verification
 */
class EmailVerificationClickListener(activity: ZomatoActivity) : View.OnClickListener {
    /**
     * Set once from the non-null constructor argument; the null checks below only guard the
     * callbacks, which may run later.
     */
    val activity: ZomatoActivity?

    init {
        this.activity = activity
    }

    /**
     * Sends the verification email and, once it is sent, prepares the email OTP
     * verification layout from the received meta data
     * @param v
     */
    override fun onClick(v: View?) {
        // Logged before any request is made, so the choice is tracked even when sending fails.
        LoginTracker.trackEvent("link_account_user_selection", "app_login", "", "email", "", "", "")
        val message: String = ResourceUtils.getString(R.string.sending_email_for_verification)
        if (null != activity) {
            // Shown before the request starts; onStart below swaps in the sending_email text when
            // the request reports that it has begun.
            activity?.showProgress(message)
            activity?.sendEmailVerification(activity?.verificationEmail, object : OtpRequestCallback {
                // On success the progress is always hidden, but the views are only set up when the
                // current page is a VerificationPage; other pages get nothing more.
                override fun onOtpSent(loginOTPReponse: OtpLoginResponse) {
                    // keep the received meta data
                    activity!!.loginPageMetaData.copy(loginOTPReponse.metaData)
                    activity?.hideProgress()
                    // update view to send verification email
                    if (activity?.currentPage != null && activity?.currentPage is VerificationPage) {
                        // move position to go to email verification
                        activity!!.pageStack.push(94)
                        // inflate layout
                        if ((activity?.currentPage as VerificationPage).otpContainer == null) {
                            (activity?.currentPage as VerificationPage).otpContainer =
                                ((activity?.currentPage as VerificationPage).pageView
                                    .findViewById<View>(R.id.verification_otp_container) as ViewStub).inflate()
                        }
                        (activity?.currentPage as VerificationPage).otpContainer?.setVisibility(View.GONE)
                        (activity?.currentPage as VerificationPage).otpViews = VerificationOtpViews((activity?.currentPage as VerificationPage).otpContainer)
                        // views of the verification layout
                        activity!!.emailOtpViews = (activity?.currentPage as VerificationPage).otpViews
                        // set click listeners
                        activity?.emailOtpViews?.resendButton?.setOnClickListener(ResendEmailClickListener(activity!!))
                        activity?.emailOtpViews?.verifyButton?.setOnClickListener(VerifyEmailClickListener(activity!!))
                        activity?.emailOtpViews?.otpEditText?.setOtpListener(OtpInputListener(activity!!))
                        activity!!.emailOtpViews.editEmailButton.setOnClickListener(EditEmailClickListener(activity!!))
                        // LinkMovementMethod makes the links in the markdown disclaimer set below
                        // clickable.
                        activity?.emailOtpViews?.disclaimerText?.setMovementMethod(LinkMovementMethod.getInstance())
                        // The inflated container is reused across sends while the views are
                        // rebuilt, so a code typed during an earlier attempt is cleared here.
                        activity?.emailOtpViews?.otpEditText?.clearOtp()
                        activity?.emailOtpViews?.otpEditText?.setOnClickListener(OtpFieldClickListener(activity!!))
                        val otpMetaData: LoginPageMetaData = activity?.loginPageMetaData!!
                        // If the meta data has no disclaimer, the text view keeps whatever it
                        // showed before.
                        if (otpMetaData.disclaimerText != null) {
                            activity?.emailOtpViews?.disclaimerText?.setText(MarkdownParser.parse(otpMetaData.disclaimerText, true))
                        }
                        activity?.emailOtpViews?.otpMessageText?.setText(otpMetaData.otpMessage)
                        activity?.currentPage?.containerLayout?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                        // update the resend counter button
                        val resendEmailView: ZButton? = activity?.emailOtpViews?.resendButton
                        if (resendEmailView != null) {
                            // The label shows retryInterval through
                            // ZomatoActivity.formatRetryInterval, and nothing in this method
                            // enables the button again.
                            resendEmailView.setText(ResourceUtils.getFormattedString(R.string.resend_verification_email_cdown, ZomatoActivity.formatRetryInterval(otpMetaData.retryInterval)))
                            resendEmailView.setEnabled(false)
                            // retryInterval times 1000 gives the CountDownTimer length in
                            // milliseconds, so 30 becomes 30000.
                            val resendDelay: Long = (otpMetaData.retryInterval * 1000).toLong()

                            // start the timer
                            val timer: CountDownTimer? = activity?.resendTimer
                            // A timer already held by the activity is cancelled and then restarted
                            // as it is. A ResendEmailTimer with this delay and button is built
                            // only when no timer exists.
                            if (null != timer)
                                timer.cancel()
                            else
                                activity?.resendTimer = activity?.let { ResendEmailTimer(it, resendDelay, resendEmailView) }

                            activity?.resendTimer?.start()
                        }
                        // show the keyboard
                        KeyboardUtils.showKeyboard(activity!!)
                        // hide any pin keyboards
                        activity?.getKeyboardHelper()?.hidePinKeyboard(activity?.emailOtpViews?.rootView, activity!!.pinKeyboard)
                        // The impression is logged only after the email OTP views are fully set up
                        // and the keyboard is shown.
                        LoginTracker.trackEvent("email_otp_verification_impression", "app_login", "", "", "", "", "")
                    }
                }

                // Hides the progress and toasts the message if it is non-empty; a null or empty
                // message shows nothing, and errorTitle and obj are ignored.
                override fun onFailure(errorTitle: String?, obj: Any?, message: String?) {
                    if (null != activity) {
                        activity?.hideProgress()
                        // any error here?, just show a toast
                        if (!TextUtils.isEmpty(message)) {
                            activity?.showToast(message!!)
                        }
                    }
                }

                override fun onStart() {
                    // show loading text
                    val message: String = ResourceUtils.getString(R.string.sending_email)
                    if (null != activity) {
                        activity?.showProgress(message)
                    }
                }
            })
        }
    }
}

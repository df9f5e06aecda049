package com.application.zomato.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.google.android.gms.maps.model.LatLng
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.callbacks.LinkAccountAuthCallback
import com.zomato.loginkit.callbacks.LinkAccountListener
import com.zomato.loginkit.callbacks.OtpRequestCallback
import com.zomato.loginkit.callbacks.OtpVerificationListener
import com.zomato.loginkit.callbacks.PhoneVerificationListener
import com.zomato.loginkit.common.NetworkUtils
import com.zomato.loginkit.helpers.FacebookAuthHelper
import com.zomato.loginkit.helpers.GoogleAuthHelper
import com.zomato.loginkit.helpers.GoogleLoginHelper
import com.zomato.loginkit.helpers.ProviderLoginData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.LoginPageMetaData
import com.zomato.loginkit.model.OauthApiResponse
import com.zomato.loginkit.model.PhoneVerificationBaseResponse
import java.util.Locale
import java.util.Stack

/**
 * The login and sign-up screen: a code is sent to the phone number typed in, and the right code logs
 * its user in (a new number signs up). The session is kept in the preferences ("access_token",
 * "uid") and the screen closes with RESULT_OK. "Skip" starts a guest session instead. An account
 * found for the number can be linked to a Google or Facebook sign-in. A number whose account must be
 * confirmed first opens the verification page: Google, Facebook, or a code sent to the account's
 * email.
 */
class ZomatoActivity : AppCompatActivity(), LinkAccountListener {

    var googleAuthHelper: GoogleAuthHelper? = null
    var facebookAuthHelper: FacebookAuthHelper? = null
    var googleLoginHelper: GoogleLoginHelper? = null

    /** A code or account login was sent and has not answered yet. */
    var isLoginInProgress = false
        private set

    private lateinit var phoneInput: EditText
    private lateinit var otpInput: EditText
    private lateinit var otpContainer: View
    private lateinit var messageView: TextView

    /** The pages opened, the latest on top (e.g. 94: the email code of the verification page). */
    val pageStack = Stack<Int>()
    var currentPage: LoginPage? = null
    val loginPageMetaData = LoginPageMetaData()
    lateinit var emailOtpViews: VerificationOtpViews
    var resendTimer: CountDownTimer? = null
    var pinKeyboard: View? = null
    var verificationEmail: String? = null
    private val keyboardHelper = PinKeyboardHelper()

    /** Which flow the finished sign-in took, where the user is and the saved preferences' answer: sent on with the login data. */
    var isLoginFlow = false
    var isSignupFlow = false
    var userLatLng: LatLng? = null
    var savePreferencesResponseData: Any? = null
    private val helper by lazy { LoginHelper(intent.getStringExtra(KEY_SOURCE)) }

    fun getKeyboardHelper(): PinKeyboardHelper = keyboardHelper

    fun getLoginHelper(): LoginHelper = helper

    val loginTrackingSource: String?
        get() = intent.getStringExtra(KEY_SOURCE)

    fun getTrackingScreenName(): String = if (currentPage is VerificationPage) "verification" else "login"

    fun showErrorMessage(message: String) = showMessage(message)

    /** A way of signing in was chosen: the last message no longer applies. */
    fun onLoginOptionSelected() = showMessage(null)

    fun startFacebookLogin() {
        val identifierHash = (currentPage as? VerificationPage)?.userDetails?.getIdentifierHash().orEmpty()
        (facebookAuthHelper ?: FacebookAuthHelper(this).also { facebookAuthHelper = it })
            .startLogin(LinkAccountAuthCallback(this, identifierHash))
    }

    /** Opens the page where a code is asked for and typed in. */
    fun openLoginPage(view: View?) {
        findViewById<View>(R.id.login_verification_page).visibility = View.GONE
        findViewById<View>(R.id.login_phone_page).visibility = View.VISIBLE
        phoneInput.requestFocus()
    }

    /** Runs the step that leaves the login screen for the home screen. */
    fun runHomeNavigation(navigation: Runnable) = navigation.run()

    /** Keeps the session of a sign-in's answer. */
    fun saveOauthResponse(response: OauthApiResponse) {
        response.accessToken?.let { BasePreferencesManager.putString("access_token", it) }
    }

    fun trackOauthResponse(response: OauthApiResponse, isFailure: Boolean) =
        helper.trackEvent(if (isFailure || response.accessToken.isNullOrEmpty()) "oauth_response_failed" else "oauth_response_saved")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        phoneInput = findViewById(R.id.login_phone_input)
        otpInput = findViewById(R.id.login_otp_input)
        otpContainer = findViewById(R.id.login_otp_container)
        messageView = findViewById(R.id.login_message)
        findViewById<View>(R.id.login_send_otp).setOnClickListener { sendOtp() }
        findViewById<View>(R.id.login_verify_otp).setOnClickListener { verifyOtp() }
        findViewById<View>(R.id.login_skip).setOnClickListener { LoginUtils.requestSkipLogin(SkipLoginHandler()) }
    }

    private val phone: String
        get() = phoneInput.text.toString().trim()

    private fun sendOtp() {
        if (phone.isEmpty()) {
            showMessage(getString(R.string.login_enter_phone))
            return
        }
        showMessage(null)
        LoginUtils.logger.sendPhoneOtp(phone, DEFAULT_ISD_CODE, NetworkUtils.getVersionMap())
            .enqueue(PhoneVerificationCallback(PhoneVerificationHandler()))
    }

    private fun verifyOtp() {
        val otp = otpInput.text.toString().trim()
        if (otp.isEmpty()) {
            showMessage(getString(R.string.login_enter_otp))
            return
        }
        isLoginInProgress = true
        LoginUtils.logger.verifyPhoneOtp(phone, DEFAULT_ISD_CODE, otp, NetworkUtils.getVersionMap())
            .enqueue(LoginVerificationCallback(OtpVerificationHandler()))
    }

    fun showProgress(message: String) = showMessage(message)

    fun hideProgress() = showMessage(null)

    fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /** Shows the ways of confirming the account found for the verified number. */
    fun openVerificationPage(userDetails: LoginOTPVerificationUserDetailResponse) {
        val pageView = findViewById<View>(R.id.login_verification_page)
        currentPage = VerificationPage(pageView, userDetails)
        pageStack.push(PAGE_VERIFICATION)
        verificationEmail = userDetails.email
        findViewById<View>(R.id.login_phone_page).visibility = View.GONE
        pageView.visibility = View.VISIBLE
        findViewById<View>(R.id.login_link_google).setOnClickListener(GoogleLinkClickListener(this, userDetails))
        findViewById<View>(R.id.login_link_facebook).setOnClickListener(FacebookLinkClickListener(this, userDetails))
        findViewById<View>(R.id.login_link_email).setOnClickListener(EmailVerificationClickListener(this))
    }

    /** Sends a code to [email] that confirms the account of the verification page. */
    fun sendEmailVerification(email: String?, callback: OtpRequestCallback) {
        callback.onStart()
        val identifierHash = (currentPage as? VerificationPage)?.userDetails?.getIdentifierHash().orEmpty()
        LoginUtils.logger.sendEmailVerification(email.orEmpty(), identifierHash, NetworkUtils.getVersionMap())
            .enqueue(OtpLoginCallback(callback))
    }

    /** A right email code logs the account of the verification page in. */
    fun verifyEmailOtp(otp: String) {
        if (otp.isBlank()) {
            showToast(getString(R.string.login_enter_otp))
            return
        }
        val identifierHash = (currentPage as? VerificationPage)?.userDetails?.getIdentifierHash().orEmpty()
        isLoginInProgress = true
        LoginUtils.logger.verifyEmailOtp(verificationEmail.orEmpty(), identifierHash, otp.trim(), NetworkUtils.getVersionMap())
            .enqueue(LoginVerificationCallback(OtpVerificationHandler()))
    }

    private fun showMessage(message: String?) {
        messageView.text = message
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Results come back on the network's thread: the screen is updated on its own. */
    private fun showFailure(errorTitle: String?, message: String?) = runOnUiThread {
        isLoginInProgress = false
        if (!isFinishing && !isDestroyed) {
            showMessage(errorTitle?.takeIf { it.isNotEmpty() } ?: message?.takeIf { it.isNotEmpty() } ?: getString(R.string.error_try_again))
        }
    }

    /** Logs in to the account behind [identifierHash] with the provider's sign-in linked to it. */
    override fun linkAccount(identifierHash: String, providerLoginData: ProviderLoginData) {
        isLoginInProgress = true
        LoginUtils.requestOtpLogin(identifierHash, providerLoginData, null, LoginDetailsHandler())
    }

    override fun onLinkAccountFailed(message: String?) = showFailure(null, message)

    /** The linked login succeeded: the session is kept and the screen closes. */
    inner class LoginDetailsHandler : LoginDetailsCallbackHandler {
        override fun onStart() = Unit

        override fun onLoginSuccess(loginDetails: LoginDetails) = runOnUiThread {
            BasePreferencesManager.putString("access_token", loginDetails.accessToken)
            BasePreferencesManager.putInt(loginDetails.id, "uid")
            setResult(Activity.RESULT_OK)
            finish()
        }

        override fun onFailure(errorTitle: String?, obj: Any?, message: String?) = showFailure(errorTitle, message)

        override fun onLoginError(errorTitle: String?, obj: Any?, message: String?) = showFailure(errorTitle, message)
    }

    /** A code was sent to the number: the code field is shown. */
    inner class PhoneVerificationHandler : PhoneVerificationListener {
        override fun onPhoneVerified(response: PhoneVerificationBaseResponse) = runOnUiThread {
            if (!isFinishing && !isDestroyed) {
                otpContainer.visibility = View.VISIBLE
                showMessage(response.message)
            }
        }

        override fun onFailure(errorTitle: String?, obj: Any?, message: String?) = showFailure(errorTitle, message)
    }

    /** The code was right: the user's session is kept and the screen closes. */
    inner class OtpVerificationHandler : OtpVerificationListener {
        override fun onOtpVerified(response: LoginOTPVerificationResponse) = runOnUiThread {
            val userDetails = response.userDetails
            if (userDetails != null && response.accessToken.isNullOrEmpty()) {
                isLoginInProgress = false
                showMessage(null)
                openVerificationPage(userDetails)
                return@runOnUiThread
            }
            resendTimer?.cancel()
            isLoginFlow = true
            BasePreferencesManager.putString("access_token", response.accessToken)
            BasePreferencesManager.putInt(response.id, "uid")
            LoginUtils.loginSuccessState.value = true
            setResult(Activity.RESULT_OK)
            finish()
        }

        override fun onLoginError(errorTitle: String?, obj: Any?, message: String?) = showFailure(errorTitle, message)

        override fun onFailure(errorTitle: String?, obj: Any?, message: String?) = showFailure(errorTitle, message)
    }

    /** A guest session: its token is kept and the screen closes. */
    inner class SkipLoginHandler : SkipLoginListener {
        override fun onStart() = showMessage(null)

        override fun onSkipLoginSuccess(token: String) = runOnUiThread {
            BasePreferencesManager.putString("access_token", token)
            setResult(Activity.RESULT_OK)
            finish()
        }

        override fun onError(obj: Any?, message: String?) = showFailure(null, message)
    }

    companion object {
        const val KEY_SOURCE = "login_source"
        private const val DEFAULT_ISD_CODE = "91"
        private const val PAGE_VERIFICATION = 93

        @JvmStatic
        fun createIntent(context: Context, source: String?): Intent =
            Intent(context, ZomatoActivity::class.java).putExtra(KEY_SOURCE, source)

        @JvmStatic
        fun getLoginIntent(context: Context, source: String?): Intent = createIntent(context, source)

        /** A sign-in with Google or Facebook goes on only with the credential it returned; a code sign-in always can. */
        @JvmStatic
        fun canProceedWithLogin(source: LoginSource, credential: Any?): Boolean = when (source) {
            LoginSource.GOOGLE, LoginSource.FACEBOOK -> credential != null
            LoginSource.PHONE, LoginSource.EMAIL -> true
        }

        /** A wait in seconds as m:ss, e.g. 75 gives "1:15". */
        @JvmStatic
        fun formatRetryInterval(seconds: Int): String = String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60)
    }
}

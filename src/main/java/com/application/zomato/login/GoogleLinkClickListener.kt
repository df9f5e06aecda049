/*
 * Links the account through Google. It logs the choice, lazily creates a GoogleAuthHelper on the
 * activity, and starts a login whose LinkAccountAuthCallback carries the user's identifier hash.
 */
package com.application.zomato.login

import android.view.View
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.zomato.loginkit.callbacks.LinkAccountAuthCallback
import com.zomato.loginkit.helpers.GoogleAuthHelper

class GoogleLinkClickListener(activity: ZomatoActivity, userDetails: LoginOTPVerificationUserDetailResponse) : View.OnClickListener {
    val activity: ZomatoActivity?
    val userDetails: LoginOTPVerificationUserDetailResponse?

    init {
        this.activity = activity
        this.userDetails = userDetails
    }

    /**
     * create a googleAuthHelper if not existing
     * and start the login with a callback for linking the account
     */
    override fun onClick(view: View?) {
        LoginTracker.trackEvent("link_account_user_selection", "app_login", "", "google", "", "", "")
        // The hash is read before the activity check; userDetails comes from a non-null
        // constructor argument.
        val identifierHash: String = userDetails!!.getIdentifierHash()
        if (activity != null) {
            if (activity?.googleAuthHelper == null) {
                // The helper is kept on the activity, so repeated clicks reuse the same instance.
                activity?.googleAuthHelper = GoogleAuthHelper(activity!!)
            }
            activity?.googleAuthHelper?.startLogin(LinkAccountAuthCallback(activity!!, identifierHash))
        }
    }
}

/*
 * Links the account through Facebook. It logs the choice and calls FacebookHelper.logout, then
 * starts a login on the activity's FacebookAuthHelper, creating the helper on first use. The login
 * gets a LinkAccountAuthCallback that carries the user's identifier hash.
 */
package com.application.zomato.login

import android.view.View
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.application.zomato.helpers.FacebookHelper
import com.zomato.loginkit.callbacks.LinkAccountAuthCallback
import com.zomato.loginkit.helpers.FacebookAuthHelper

/**
 * Click listener that links the account through Facebook
 */
class FacebookLinkClickListener(activity: ZomatoActivity, userDetails: LoginOTPVerificationUserDetailResponse) : View.OnClickListener {
    val activity: ZomatoActivity?
    val userDetails: LoginOTPVerificationUserDetailResponse?

    init {
        this.activity = activity
        this.userDetails = userDetails
    }

    override fun onClick(view: View?) {
        LoginTracker.trackEvent("link_account_user_selection", "app_login", "", "facebook", "", "", "")
        FacebookHelper.logout()
        // userDetails is set from a non-null constructor argument; the hash goes to
        // LinkAccountAuthCallback with the activity.
        val identifierHash: String = userDetails!!.getIdentifierHash()
        activity?.let {
            if (activity?.facebookAuthHelper == null) {
                // The helper is stored on the activity, so later clicks reuse it instead of
                // building a new one.
                activity?.facebookAuthHelper = FacebookAuthHelper(activity!!)
            }
            activity?.facebookAuthHelper?.startLogin(LinkAccountAuthCallback(activity!!, identifierHash))
        }
    }
}

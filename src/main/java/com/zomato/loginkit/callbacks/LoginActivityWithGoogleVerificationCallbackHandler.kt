package com.zomato.loginkit.callbacks

/** Hands the result of a Google sign-in started from the login screen back to it: a failure is shown there. */
class LoginActivityWithGoogleVerificationCallbackHandler(private val listener: LinkAccountListener) {

    fun onGoogleSignInFailed(message: String?) {
        listener.onLinkAccountFailed(message)
    }
}

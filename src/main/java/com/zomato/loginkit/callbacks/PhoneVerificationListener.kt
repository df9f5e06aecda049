package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.PhoneVerificationBaseResponse

/** Told when a phone number was accepted for verification (its code was sent), or why it was not. */
interface PhoneVerificationListener {
    fun onPhoneVerified(response: PhoneVerificationBaseResponse)

    fun onFailure(errorTitle: String?, obj: Any?, message: String?)
}

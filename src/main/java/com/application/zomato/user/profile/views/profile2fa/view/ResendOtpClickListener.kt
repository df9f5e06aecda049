/*
 * Handles a click by requesting a fresh OTP through one of three view-model send calls, observing
 * the result with a callback tied to the fragment's view lifecycle. With no contact known, it uses
 * the initiate response's UUID; otherwise it sends to phone or email, carrying the initiate hash.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.view.View
import com.application.zomato.feedingindia.cartPage.domain.IndexedObserver
import com.zomato.lifecycle.LiveDataMediator

class ResendOtpClickListener(val fragment: Otp2FAFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Neither email nor phone is known: resend through the message UUID of the initiate response
        if (fragment.initModel?.email.isNullOrEmpty() && fragment.initModel?.phone.isNullOrEmpty()) {
            val otpInitiateResponse = fragment.viewModel().initiateResponse
            // A missing initiate response sends nothing, and the click still returns instead of
            // trying phone or email.
            if (otpInitiateResponse != null) {
                LiveDataMediator.observe(
                    fragment.viewModel().sendOtpByUuid(
                        otpInitiateResponse.sfaResults?.messageUUID,
                        otpInitiateResponse.sfaResults?.makeCall,
                        fragment.viewModel().type ?: ""
                    ),
                    fragment.viewLifecycleOwner,
                    TaggedCallbackObserver(resendOtpUuidCallback(fragment), 0)
                )
            }
            return
        }
        // Only the exact type "phone" takes this path. Any other value, including null, sends to
        // email, even when only a phone is known.
        if (fragment.viewModel().type == "phone") {
            // The ISD code falls back to 91 when absent, and phone and hash default to empty
            // strings.
            LiveDataMediator.observe(
                fragment.viewModel().sendOtpToPhone(
                    fragment.initModel?.isdCode?.toInt() ?: 91,
                    fragment.initModel?.phone ?: "",
                    fragment.viewModel().initiateResponse?.sfaResults?.hash ?: ""
                ),
                fragment.viewLifecycleOwner,
                IndexedObserver(resendOtpPhoneCallback(fragment), 22)
            )
        } else {
            LiveDataMediator.observe(
                fragment.viewModel().sendOtpToEmail(
                    fragment.initModel?.email,
                    fragment.viewModel().initiateResponse?.sfaResults?.hash ?: ""
                ),
                fragment.viewLifecycleOwner,
                TaggedFunctionObserver(resendOtpEmailCallback(fragment), 1)
            )
        }
    }
}

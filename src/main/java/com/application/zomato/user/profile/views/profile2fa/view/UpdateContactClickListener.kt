/*
 * On click, logs a button-tap event, reads the ISD code and phone from the fragment's inputs, and
 * asks the view model to send an OTP to that phone with the verify response's hash. The result
 * goes to a phone UI callback built from the raw inputs.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.view.View
import com.application.zomato.feedingindia.cartPage.domain.IndexedObserver
import com.library.zomato.jumbo2.Jumbo
import com.zomato.lifecycle.LiveDataMediator

class UpdateContactClickListener(val fragment: UpdateContact2FAFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        Jumbo.logRouterEvent("send_otp_to_new_phone", "edit_profile_page", "", "", "button_tap")
        // Only a missing field or text yields "91". An empty field gives an empty string, which
        // fails toIntOrNull below and stops the send.
        val isdCode = fragment.binding?.isdCodeEditText?.text?.let { input ->
            input.toString()
        } ?: "91"
        val phoneText = fragment.binding?.phoneEditText?.text?.toString() ?: ""
        // Observed on the fragment itself, not its view lifecycle. If isdCode is not a number,
        // nothing is sent.
        val isdCodeValue = isdCode.toIntOrNull() ?: return
        LiveDataMediator.observe(
            fragment.viewModel().sendOtpToPhone(
                isdCodeValue,
                phoneText,
                fragment.viewModel().verifyResponse?.results?.hash ?: ""
            ),
            fragment,
            IndexedObserver(setPhoneUiCallback(fragment, phoneText, isdCode), 23)
        )
    }
}

package com.application.zomato.phoneverification.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.jumbo2.tables.OTPLoginMetrics

/** The page where the user types the code sent to the phone; its resend button asks for a new code. */
class OTPVerificationFragment : Fragment() {

    /** The page's state: the resends the user asked for. */
    class ViewModel : androidx.lifecycle.ViewModel() {

        /** Each resend asked for, with the page and the kind of control it came from; the page sends a new code on each. */
        val resendRequests = MutableLiveData<Pair<OTPLoginMetrics.PageType, OTPLoginMetrics.ButtonFormat>>()

        fun onResendOtpClicked(pageType: OTPLoginMetrics.PageType, buttonFormat: OTPLoginMetrics.ButtonFormat) {
            resendRequests.value = pageType to buttonFormat
        }
    }

    val viewModel = ViewModel()
}

package com.library.zomato.ordering.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The screen after a verification code was sent to the phone ("verfication_phone"); its arguments also
 * carry the request's "verification_request_id", "verification_code", "verification_country_id" and
 * "ivr_verification_flag". It shows the number the code went to.
 */
class CheckPhoneVerificationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = arguments?.getString("verfication_phone") }
}

package com.daldelia.quickdelivery.ui.base.payments.views

import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment

/** Base of the SDK's pages that take a payment: told what the payment page returned. */
abstract class BasePaymentFragment : Fragment() {
    abstract fun onPaymentResult(result: ActivityResult)
}

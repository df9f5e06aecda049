package com.google.android.apps.nbu.paisa.inapp.client.api

import android.app.Activity

/**
 * Stands in for the Google Pay in-app client (its library is not served): it would open the pay
 * app for the UPI payment request and answer the activity under requestCode.
 */
interface PaymentsClient {
    fun loadPaymentData(activity: Activity, paymentRequestJson: String?, requestCode: Int)
}

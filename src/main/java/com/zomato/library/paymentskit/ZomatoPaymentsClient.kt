package com.zomato.library.paymentskit

import android.content.Context
import com.zomato.library.paymentskit.models.PaymentSessionData
import payments.zomato.paymentkit.common.PaymentKitProvider
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsClient

/**
 * The app's payment kit client for one screen ([context]) and session ([sessionData]). Its one
 * creator passes a third flag as false; nothing reads it.
 */
class ZomatoPaymentsClient(
    val context: Context,
    val sessionData: PaymentSessionData,
    @Suppress("UNUSED_PARAMETER") flag: Boolean
) : PaymentsClient {

    override fun initialize() {
        PaymentKitProvider.sessionData = sessionData
    }
}

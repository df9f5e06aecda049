package com.application.zomato.zomatoPayV3.payment

import android.content.Context
import com.application.zomato.zomatoPayV3.network.ZomatoPayV3Fetcher
import com.zomato.commons.logging.AppLogger
import java.lang.ref.WeakReference

/** The pay cart's payments: the screen's context (held weakly) and the cart's backend, which says whether a bill is paid. */
class PaymentHelper(
    val context: WeakReference<Context?>,
    val cartApi: ZomatoPayV3Fetcher
) {

    /** Whether the server has the order's payment as done; a failed call counts as not paid. */
    suspend fun isPaid(orderId: String?): Boolean = try {
        cartApi.fetchPaymentStatus(orderId).status == "success"
    } catch (e: Exception) {
        AppLogger.logException(e)
        false
    }
}

package com.application.zomato.zomatoPayV3.payment

import android.content.Context
import android.content.Intent
import com.application.zomato.zomatoPayV3.network.ZomatoPayV3Fetcher
import com.zomato.commons.logging.AppLogger
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/** The pay cart's payments: the screen's context (held weakly) and the cart's backend, which says whether a bill is paid. */
class PaymentHelper(
    val context: WeakReference<Context?>,
    val cartApi: ZomatoPayV3Fetcher
) {

    /** The payment kit's payment screen, which pays the bill and answers the cart with its outcome. */
    fun paymentIntent(): Intent = Intent(context.get(), PaymentsActivity::class.java)

    /** Whether the server has the order's payment as done; a failed call counts as not paid. */
    suspend fun isPaid(orderId: String?): Boolean = try {
        cartApi.fetchPaymentStatus(orderId).status == "success"
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.logException(e)
        false
    }
}

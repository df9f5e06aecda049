package com.zomato.dining.zomatoPayV3.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.network.PaymentNetworkFetcher
import com.zomato.library.paymentskit.PaymentSdkHandler
import com.zomato.ui.lib.data.action.NativeActionData
import java.lang.ref.WeakReference
import java.util.HashMap
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

/**
 * The pay-the-bill cart's payment helper: holds the payment data the cart page sent and the
 * instrument picked, and posts the params the cart is fetched again with ([paymentParamsEvent]).
 */
abstract class ZomatoPayV2CartPaymentHelperImpl(
    context: WeakReference<Context?>,
    fetcher: PaymentNetworkFetcher
) : CartPaymentHelper {

    var paymentData: ZomatoPayV3CartPageResponse.PaymentSdkData? = null

    val paymentParamsEvent: SingleLiveEvent<HashMap<String, String>> = SingleLiveEvent()

    /** The instrument picked on this page and not yet handed on. */
    var selectedPaymentInstrument: PaymentInstrument? = null

    var paymentSdkHelper: PaymentSdkHandler? = null

    protected abstract fun handleNativeAction(actionData: NativeActionData?)

    abstract fun buildPaymentMethodRequest(): DefaultPaymentMethodRequest

    protected abstract fun clearPaymentInstrument()

    open fun onPaymentInstrumentChanged(paymentInstrument: PaymentInstrument?) {
        selectedPaymentInstrument = paymentInstrument
    }

    /** A page that returns OK with "post_params" has the cart fetched again with them. */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("post_params")?.let { postPostParams(it) }
        }
    }
}

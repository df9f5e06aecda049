/*
 * Combines cart-payment and money-selection callbacks with a string-map event stream and access to
 * the payment SDK handler.
 */
package com.zomato.dining.zomatoPayV3.payment

import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.paymentskit.PaymentSdkHandler
import com.zomato.walletkit.MoneySelectionListener
import java.util.HashMap

interface PaymentHandler : CartPaymentHelper, MoneySelectionListener {
    val hashMapEvents: SingleLiveEvent<HashMap<String, String>>
    fun getPaymentSdkHandler(): PaymentSdkHandler?
}

package com.application.zomato.gold.newgold.cart.models

import com.zomato.ui.lib.data.action.ToastActionData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest

/** What the gold cart knows of its payment: the method, a voucher offer, and a payment waiting for the method. */
class GoldCartModel {
    var paymentInstrument: PaymentInstrument? = null
    var voucherPaymentInfo: VoucherPaymentInfo? = null
    var paymentSdkData: PostOrderPaymentRequest? = null
    var toastData: ToastActionData? = null
    var pendingPaymentData: PostOrderPaymentRequest? = null
}

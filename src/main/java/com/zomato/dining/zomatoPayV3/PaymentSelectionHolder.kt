package com.zomato.dining.zomatoPayV3

import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The dine-in cart's payment selection, kept for the process: the payment data the server sent
 * and the instrument the user picked.
 */
class PaymentSelectionHolder private constructor() {

    var sdkData: ZomatoPayV3CartPageResponse.PaymentSdkData? = null

    var paymentInstrument: PaymentInstrument? = null

    companion object {
        private val instance = PaymentSelectionHolder()

        @JvmStatic
        fun getInstance(): PaymentSelectionHolder = instance
    }
}

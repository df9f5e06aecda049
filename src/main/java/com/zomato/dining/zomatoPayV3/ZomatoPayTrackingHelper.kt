package com.zomato.dining.zomatoPayV3

import com.library.zomato.jumbo2.Jumbo
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse

/** The dine-in pay-the-bill cart's analytics events. */
object ZomatoPayTrackingHelper {

    /** A paid cart: the order, the method, the amount entered and the amount the payments kit charged. */
    @JvmStatic
    fun trackCartPaySuccess(
        cartResponse: ZomatoPayV3CartPageResponse?,
        orderId: String?,
        paymentMethod: String?,
        inputAmount: String?,
        sdkAmount: String?,
        sdkVersion: String?
    ) {
        Jumbo.logEvent(
            "ZPayDiningCartPaySuccess",
            orderId,
            "$inputAmount|$sdkAmount",
            listOf(paymentMethod, sdkVersion, cartResponse?.paymentSdkData?.paymentMethodType).joinToString("|") { it.orEmpty() },
            "payment"
        )
    }
}

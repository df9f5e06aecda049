package com.application.zomato.zomatoPayV3

import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.jumbo2.Jumbo

/** The pay-the-bill cart's analytics events. */
object ZomatoPayTrackingHelper {

    /** A cart payment's outcome: the order, the method, the amount entered and the amount paid. */
    @JvmStatic
    fun trackCartPaySuccess(
        orderId: String?,
        paymentMethod: String?,
        inputAmount: String?,
        sdkAmount: String?,
        isSuccess: Boolean,
        sdkVersion: String?,
        errorCode: String?,
        errorMessage: String?,
        cartResponse: ZomatoPayV3CartPageResponse?
    ) {
        Jumbo.logEvent(
            if (isSuccess) "ZPayCartPaySuccess" else "ZPayCartPayFailure",
            orderId,
            "$inputAmount|$sdkAmount|${cartResponse?.total.orEmpty()}",
            listOfNotNull(paymentMethod, sdkVersion, errorCode, errorMessage).joinToString("|"),
            "payment"
        )
    }
}

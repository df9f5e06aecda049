package com.application.zomato.ordertracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics

/** The order-tracking page's events, logged to the app's analytics (Jumbo) with their values in order. */
object OrderTrackingAnalyticsHelper {

    fun trackEvent(
        type: String?, url: String?, data: String?, referAndEarnData: String?, searchImpressionJson: String?,
        mimeType: String?, ranking: String?, idArray: String?, idType: String?, vouchersType: String?
    ) {
        Jumbo.logEvent(
            CustomEventMetrics(
                type.orEmpty(),
                listOf(url, data, referAndEarnData, searchImpressionJson, mimeType, ranking, idArray, idType, vouchersType).map { it.orEmpty() }
            )
        )
    }
}

/*
 * Holds process-wide mutable contextual state (instant, gifting, extra, AI bot and string
 * parameters, plus flow type) that other code sets directly. buildAppContextualParams gathers it,
 * with the current scheduling data from OrderSchedulingStore, into a new AppContextualParams at
 * each call, so the result reflects whatever was last assigned. toJsonString serializes that
 * object through NetworkKit's Gson and returns null if serialization fails.
 */
package com.library.zomato.ordering.utils

import com.google.gson.JsonParseException
import com.library.zomato.commonskit.NetworkKit
import com.library.zomato.ordering.data.AiBotAppContextualParams
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.gifting.GiftingContextualParamsData
import com.library.zomato.ordering.instant.InstantContextualParamsData
import com.library.zomato.ordering.orderscheduling.OrderSchedulingStore
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.logging.AppLogger

object AppContextualParamsHolder {
    // instant model
    var instantParams: InstantContextualParamsData? = null

    val stringCache: HashMap<String, String> = HashMap()

    /**
     * This map, not stringCache, is what buildAppContextualParams passes as the stringCache
     * argument.
     */
    var contextualStrings: Map<String, String>? = null

    // gifting model
    var giftingParams: GiftingContextualParamsData? = null

    var extraParams: HashMap<String, Any?>? = null

    // gps snapping model
    var gpsSnappingConfig: ZomatoLocation.GPSSnappingConfig? = null

    // aiBot model
    var aiBotParams: AiBotAppContextualParams? = null

    // Build the AppContextualParams object
    fun buildAppContextualParams() =
        AppContextualParams(
            schedulingContextualParamsData =
                SchedulingAppContextualParamsData(
                    orderSchedulingData = OrderSchedulingStore.schedulingData,
                ),
            giftingContextualParamsData = giftingParams,
            extraParams = extraParams,
            instantParams = instantParams,
            stringCache = contextualStrings,
            aiBotAppContextualParams = aiBotParams,
        )

    // Convert AppContextualParams to JSON string
    fun toJsonString(): String? =
        try {
            NetworkKit.getGson2().toJson(buildAppContextualParams())
        } catch (e: JsonParseException) {
            AppLogger.logException(e)
            // Callers get null rather than an exception and must handle a missing JSON payload.
            null
        }

    fun resetGiftingIfNotGifting(source: String? = null) {
        // Only the exact source "gifting" keeps the gifting params, so the default null or any
        // other value such as "home" clears them.
        giftingParams = if (source != "gifting") null else giftingParams
    }

    /**
     * Exposes flowType to Java callers as a plain field, with no getter.
     */
    @JvmField
    var flowType: String? = null

    fun setFlowType(type: String) {
        flowType = type
    }
}

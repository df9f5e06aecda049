/*
 * Keeps process-wide tracking state and sends home events to the event logger. trackEvent is the
 * shared writer, and trackTabLoaded, trackEmptyList and trackOrderStatusFailure each fill its
 * positional arguments. trackTabLoaded also reports perf metrics and a UI load log. For the gold
 * and order tabs it sends an extra named event through the app communicator.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.app.AppCommunicator
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.commons.common.TrackingEvent
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.logging.AppLogger
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.library.locations.LocationsHelper
import com.zomato.ui.lib.data.tab.PageTypeEnum
import unnamed.AppUtils
import java.util.UUID

object HomeTracking {

    var currentValue: String = "0"
    /**
     * Created once, when the object is first used, so it stays the same for the whole process
     * unless it is reassigned.
     */
    var sessionId: String = UUID.randomUUID().toString()
    var counter: Int = 0
    /**
     * Reported by trackTabLoaded as was_location_cache_hit, so it must be set before a tab
     * finishes loading.
     */
    var locationCacheHit = false

    fun trackTabLoaded(tabID: String) {
        val locationInfo = LocationKitUtils.getLocationInfo().toString()
        val place = LocationKitUtils.getCurrentPlace()
        val placeCellId = place?.placeCellId ?: ""

        trackEvent(
            "HomePageLoaded",
            tabID,
            cellId = placeCellId,
            extra = MenuTrackingImpl.getExtraTrackingInfo(),
            locationInfo = locationInfo
        )

        val params = hashMapOf(
            "tab" to tabID,
            "was_location_cache_hit" to locationCacheHit.toString()
        )
        // Both start metrics receive the same parameters on every tab load.
        PerfTracker.track("app_cold_start", params)
        PerfTracker.track("app_warm_start", params)
        AppLogger.logUiEvent(tabID, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.LOADED)
        if (tabID == PageTypeEnum.PAGE_GOLD.pageType) {
            val communicator = AppUtils.communicator
            val builder = TrackingEvent.builder()
            builder.tracked = true
            builder.eventName = "GoldSearchPageViewed"
            builder.properties = hashMapOf(
                "UserID" to PreferencesManager.getUserId(),
                "CityID" to LocationsHelper.cityId
            )
            (communicator as AppCommunicator).logEvent(TrackingEvent(builder))
        }
        if (tabID == PageTypeEnum.PAGE_ORDER.pageType) {
            val communicator = AppUtils.communicator
            val builder = TrackingEvent.builder()
            builder.tracked = true
            // Only the order tab event also sets trackedFbAnalytics.
            builder.trackedFbAnalytics = true
            builder.eventName = "O2HomeViewed"
            builder.properties = hashMapOf(
                "UserID" to PreferencesManager.getUserId(),
                "CityID" to LocationsHelper.cityId
            )
            (communicator as AppCommunicator).logEvent(TrackingEvent(builder))
        }
    }

    /**
     * Sends the tab, the list name and the location session id as value1 to value3.
     */
    fun trackEmptyList(tabID: String, listName: String?) {
        trackEvent(
            "V14HomePageEmptyList",
            tabID,
            CommonsHelper.getSafeString(listName),
            CommonsHelper.getSafeString(LocationSessionHandler.sessionId)
        )
    }

    /**
     * Arguments shift by one slot: tabID fills value1, and value1 through value4 fill value2
     * through value5. Callers must therefore count positions, not parameter names. Location info,
     * cell id and extra go to numbered slots 10, 15 and 16.
     */
    fun trackEvent(
        eventName: String,
        tabID: String = "",
        value1: String = "",
        value2: String = "",
        value3: String = "",
        value4: String = "",
        cellId: String = "",
        extra: String = "",
        locationInfo: String = ""
    ) {
        Jumbo.logEventAsync(
            CustomEventMetrics.EventRecord().apply {
                this.eventName = eventName
                this.value1 = tabID
                this.value2 = value1
                this.value3 = value2
                this.value4 = value3
                this.value5 = value4
                setValue(10, locationInfo)
                setValue(15, cellId)
                setValue(16, extra)
            }.build(), "")
    }

    /**
     * This is a positional call: orderId lands in value1, the time in value2, the message in
     * value3 and the code in value4.
     */
    fun trackOrderStatusFailure(time: Long, orderId: String, message: String, code: String) {
        trackEvent(
            "OrderStatusAppFailure",
            orderId,
            time.toString(),
            message,
            code
        )
    }
}

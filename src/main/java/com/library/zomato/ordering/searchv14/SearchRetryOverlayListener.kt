/*
 * On retry from the no-content overlay, logs a NO_CONTENT_VIEW_RETRY_CLICKED event tagged with the
 * screen failure type, then requests initial data again as a FILTERS request. The failure type
 * defaults to the home search failure when the init model gives none.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

class SearchRetryOverlayListener(private val fragment: SearchV14Fragment) : BaseNitroOverlay.OnRetryClickListener {
    override fun onRetryClicked(data: NitroOverlayData?) {
        val failureType = fragment.initModel?.searchPageTrackingData?.screenFailureType
            ?: SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE
        val eventBuilder = CustomEventMetrics.builder()
        eventBuilder.eventName = "NO_CONTENT_VIEW_RETRY_CLICKED"
        // The enum constant's name is logged, not its ordinal.
        eventBuilder.eventValue = failureType.name
        Jumbo.logEvent(eventBuilder.build())
        fragment.viewModelImpl.getInitialData(RequestType.FILTERS)
    }
}

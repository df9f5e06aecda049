/*
 * Handles retry taps on the home failure overlay: it records the retry under the home search
 * screen failure type, then asks the fragment to load its data again.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScreenFailureAnalytics
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

class NitroOverlayRetryListener(
    val fragment: HomeListFragment,
    val requestType: RequestType?
) : BaseNitroOverlay.RetryClickListener {
    override fun onRetryClicked(data: NitroOverlayData?) {
        ScreenFailureAnalytics.trackNoContentViewRetryClicked(SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE)
        // A null requestType, which the constructor allows, falls back to RequestType.NORMAL for
        // the reload.
        fragment.loadData(requestType ?: RequestType.NORMAL)
    }
}

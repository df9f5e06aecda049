/*
 * Reacts to home screen emissions, with the branch chosen by the type fixed at construction rather
 * than by the event. Type 0 opens a URL in a web view, type 2 sets the window's soft-input mode,
 * and any type above 3 is handled as a refresh. Type 1 refreshes the page and then looks up a
 * location cached for the current Wi-Fi SSID. If one is found and tabs haven't been requested yet,
 * it drives the view model's repository through a tab fetch at that point, logging analytics
 * events along the way.
 */
package com.application.zomato.tabbed.home

import android.view.WindowManager
import com.application.zomato.red.RedWebView
import com.application.zomato.red.webview.WebViewIntentModel
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.common.JumboPerfTrace
import com.zomato.android.locationkit.fetcher.ssid.SSIDLocationEntity
import com.zomato.android.locationkit.fetcher.ssid.SSIDLocationWrapper
import com.zomato.android.locationkit.fetcher.ssid.toZLatLng
import com.zomato.android.locationkit.utils.LocationKitTracker
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.lifecycle.LifecycleObserver

class HomeEventObserver(
    @JvmField val activity: HomeActivity,
    @JvmField val type: Int
) : LifecycleObserver {
    override fun onChanged(event: Any?) {
        when (type) {
            0 -> {
                val urlString = event as String?
                if (urlString != null) {
                    activity.startActivity(RedWebView.newIntent(activity, WebViewIntentModel(urlString)))
                }
            }

            1 -> {
                activity.refreshPage()
                var ssid = LocationKitUtils.getWifiInfo().ssid
                // A null SSID is replaced with the placeholder, so the single comparison below
                // treats both null and the placeholder as no usable network.
                if (ssid == null) {
                    ssid = "<unknown ssid>"
                }
                val locationData: SSIDLocationEntity.LocationData?
                if (ssid != "<unknown ssid>") {
                    // Analytics events are sent only when a location-kit tracker is installed, and
                    // the same guard wraps each of the three events.
                    if (LocationKitTracker.tracker != null) {
                        val builder = CustomEventMetrics.Builder()
                        builder.eventName = "user_wifi_status"
                        builder.value = true.toString()
                        Jumbo.logEvent(builder.build())
                    }
                    locationData = SSIDLocationWrapper.getCachedLocation(ssid)
                    if (LocationKitTracker.tracker != null) {
                        val builder = CustomEventMetrics.Builder()
                        builder.eventName = "ssid_cached_location_exists"
                        builder.value = (locationData != null).toString()
                        Jumbo.logEvent(builder.build())
                    }
                } else {
                    if (LocationKitTracker.tracker != null) {
                        val builder = CustomEventMetrics.Builder()
                        builder.eventName = "user_wifi_status"
                        builder.value = false.toString()
                        Jumbo.logEvent(builder.build())
                    }
                    locationData = null
                }
                // locationData is null both when there is no usable SSID and when the SSID has no
                // cache entry, so either case reaches the not-used event.
                val latLng: ZLatLng? = locationData?.toZLatLng()
                if (latLng != null) {
                    HomeTrackingHelper.cachedLocationUsed = true
                    val latitude = latLng.latitude
                    val longitude = latLng.longitude
                    HomeTrackingHelper.trackEvent("cached_lat_lng_used", "true", latitude.toString(), longitude.toString())
                    val viewModel = activity.getViewModel()
                    viewModel.latitude = latitude
                    viewModel.longitude = longitude
                    val homeViewModel = activity.getViewModel()
                    // The cached fetch runs only while tabs haven't been requested, so it never
                    // duplicates a regular tab request; cachedLocationRequested records that the
                    // cache path took over.
                    if (!homeViewModel.tabsRequested) {
                        homeViewModel.cachedLocationRequested = true
                        val source = LocationSearchSource.APP_LAUNCH_CACHE.source
                        // Location access is 1 only when permission is granted and location
                        // services are on; granted permission with location disabled, for example,
                        // gives -1.
                        val locationAccess = if (!LocationKitUtils.isLocationPermissionGranted() || !LocationKitUtils.isLocationEnabled()) -1 else 1
                        val repo = homeViewModel.repo
                        // Earlier requests are dropped and the resource is set to loading before
                        // the fetch, so observers see a loading state first; the request timer
                        // starts only after the fetch is issued.
                        repo.clearRequests()
                        PerfTracker.startTrace("TAB_REQUEST")
                        JumboPerfTrace.startTrace("TAB_REQUEST")
                        repo.setTabsResource(Resource.loading())
                        val lastLocation = repo.lastLocation
                        val extraParams = repo.extraParams
                        val responseCallback = repo.responseCallback
                        repo.tabsFetcher.fetchTabs(latLng, locationAccess, null, null, null, 0L, responseCallback, source, lastLocation, extraParams)
                        repo.startRequestTimer()
                        repo.isRefreshing = false
                    }
                } else {
                    HomeTrackingHelper.trackEvent("cached_lat_lng_not_used", "true")
                }
            }

            2 -> {
                val isLocationUpdateInProgress = event as Boolean?
                val window = activity.getWindow()
                // While a location update is in progress the window pans to keep the focused field
                // visible; a false or null event leaves the layout untouched by the keyboard.
                window?.setSoftInputMode(if (isLocationUpdateInProgress == true) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }

            3 -> {
                // The adapter is only read here; nothing else is done with it.
                val pagerAdapter = activity.pagerAdapter
            }

            else -> {
                // Every type other than 0 to 3 is treated as a refresh request.
                HomeActivity.handleRefreshEvent(activity)
            }
        }
    }
}

/*
 * Handles taps whose effect depends on the mode given at construction. Mode 0 sends a location
 * tracking event. Mode 3 logs an update event and drives the in-app update manager. Modes 1, 2, 4
 * and 5 do nothing, and every other value passes the tapped view to ImageTextSnippetType27. The
 * view is used only in that last branch.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.appupdate.InAppUpdateHelperImpl
import com.zomato.appupdate.utils.JumboEventLogger
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ImageTextSnippetType27
import org.json.JSONObject

class HomeActionClickListener(val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Nothing is tracked while no provider is set.
                AtomicInitHolder.provider?.let { provider ->
                    val trackingProvider = provider.getTrackingProvider()
                    // The JSON text is carried as TrackingData's event names under
                    // location_general_events and tracked as a "tap".
                    val locationJsonString = JSONObject().apply {
                        put("event_name", "LocationLottieAnimationTapped")
                        put("page_source", "LocationPermissionPage")
                    }.toString()

                    val data = BaseTrackingData.create(
                        listOf(
                            TrackingData(
                                "location_general_events",
                                eventNames = TrackingData.EventNames(locationJsonString)
                            )
                        )
                    )
                    trackingProvider.track(data, "tap", null)
                }
            }

            3 -> {
                val impl = InAppUpdateHelperImpl
                JumboEventLogger.logEvent("inAppUpdate_success_aerobar")
                val appUpdateManager = InAppUpdateHelperImpl.appUpdateManager
                // c() is called before e(), and e() receives the helper object itself.
                appUpdateManager.c()
                appUpdateManager.e(impl)
            }

            // These modes have no click action
            1, 2, 4, 5 -> {}

            else -> ImageTextSnippetType27.handleClick(v)
        }
    }
}

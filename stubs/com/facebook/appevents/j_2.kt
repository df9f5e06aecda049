// Stand-in for the Facebook SDK's app-events settings callback under its renamed name (internal in
// the served SDK): once the app settings are fetched, the served AppEventsManager turns on the
// features they enable.
package com.facebook.appevents

import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager

class j_2 : FetchedAppSettingsManager.FetchedAppSettingsCallback {
    override fun onSuccess(fetchedAppSettings: FetchedAppSettings?) = AppEventsManager.start()

    override fun onError() = Unit
}

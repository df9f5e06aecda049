package com.zomato.library.locations.newuser.utils.tracking

import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The new-user location page's taps, each with the session and the point it was made at. */
class NewUserLocationTrackerImpl {

    /** A button of the map card. */
    fun trackButtonClicked(button: ButtonData?, initConfig: NewUserLocationInitConfig, latLng: ZLatLng?) =
        track("LocationMapTemplateButtonTapped", button, initConfig, formatLatLng(latLng))

    /** The bottom button, on the place it confirms. */
    fun trackLocation(button: ButtonData?, initConfig: NewUserLocationInitConfig, location: ZomatoLocation?) =
        track("LocationMapTemplateLocationConfirmed", button, initConfig, formatLatLng(location?.latLng))

    private fun track(eventName: String, button: ButtonData?, initConfig: NewUserLocationInitConfig, latLng: String) {
        val builder = ZConsumerTracker.getEventBuilder()
        builder.eventName = eventName
        builder.value1 = initConfig.sessionId
        builder.value2 = latLng
        builder.var3 = button?.text
        Jumbo.logEvent(builder.build())
    }

    companion object {
        /** "lat,lon", or empty when there is no point. */
        @JvmStatic
        fun formatLatLng(latLng: ZLatLng?): String = latLng?.let { "${it.latitude},${it.longitude}" } ?: ""
    }
}

package com.library.zomato.commonskit.commons

import android.os.Build

import com.clevertap.android.sdk.CleverTapAPI

import unnamed.CommunicatorHolder

object CleverTapHelper {

/**
 * While this is null, every helper below skips the CleverTap call.
 */
var cleverTapInstance: CleverTapAPI? = null
var appVersion: String? = null
val deviceModel: String = Build.MODEL
val osVersion: String = Build.VERSION.RELEASE
val applicationName: String = "Demo Client"
val osName: String = "Android"

fun pushProfile(profileInfo: CleverTapEvent.ProfilePropertiesMap) {
    cleverTapInstance?.pushProfile(profileInfo)
}

fun pushFcmToken(fcmRegId: String, refresh: Boolean) {
    cleverTapInstance?.pushFcmRegistrationId(fcmRegId, refresh)
}

fun pushLocation() {
    cleverTapInstance?.let { locationPush(it) }
}

/**
 * CleverTap picks the most accurate last known location from the enabled providers; setting it
 * stores it and queues a location ping when the last one is more than ten seconds old.
 */
private fun locationPush(cleverTapAPI: CleverTapAPI) {
    cleverTapAPI.location?.let { cleverTapAPI.setLocation(it) }
}

fun recordEvent(cleverTapEvent: CleverTapEvent) {
    // Shared app and device properties are added to every event before sending.
    cleverTapEvent.eventProperties.put("AppVersion", appVersion)
    cleverTapEvent.eventProperties.put("Platform", "Mobile")
    cleverTapEvent.eventProperties.put("os", osName)
    cleverTapEvent.eventProperties.put("OSVersion", osVersion)
    cleverTapEvent.eventProperties.put("DeviceModel", deviceModel)
    cleverTapEvent.eventProperties.put("Application", applicationName)

    // Fails fast when the communicator has not been initialized yet
    CommunicatorHolder.communicator
    // When no instance is set, nothing is sent, though the properties were already added.
    cleverTapInstance?.pushEvent(cleverTapEvent.eventName, cleverTapEvent.eventProperties)
}
}

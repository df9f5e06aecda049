package com.library.zomato.commonskit.commons

import android.location.Location
import android.location.LocationManager
import android.content.Context
import android.os.Build

import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CoreMetaData
import com.clevertap.android.sdk.L
import com.clevertap.android.sdk.M
import com.clevertap.android.sdk.events.BaseEventQueueManager
import com.clevertap.android.sdk.pushnotification.PushConstants

import org.json.JSONObject

import unnamed.CommunicatorHolder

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
    cleverTapInstance?.let { it.b.f.s(profileInfo) }
}

fun pushFcmToken(fcmRegId: String, refresh: Boolean) {
    cleverTapInstance?.let {
        it.b.o.g(
            PushConstants.PushType.FCM,
            fcmRegId,
            refresh
        )
    }
}

fun pushLocation() {
    cleverTapInstance?.let { locationPush(it) }
}

/**
 * Picks the most accurate last known location from the enabled providers, stores it in CleverTap
 * and queues a location ping when the last one is more than ten seconds old.
 */
private fun locationPush(cleverTapAPI: CleverTapAPI) {
    val lookup: L = cleverTapAPI.b.a
    var location: Location? = null
    try {
        val systemService = lookup.e.getSystemService("location") as LocationManager?
        if (systemService == null) {
            M.a()
        } else {
            var bestLocation: Location? = null
            var candidate: Location? = null
            // Only enabled providers are listed.
            for (provider in systemService.getProviders(true)) {
                try {
                    // If the permission is refused, candidate keeps the previous provider's
                    // location, which cannot win again because it is not strictly more accurate.
                    candidate = systemService.getLastKnownLocation(provider)
                } catch (e: SecurityException) {
                    M.i()
                }
                // A smaller accuracy value is a tighter radius, and ties keep the earlier
                // provider.
                if (candidate == null
                    || bestLocation != null && !(candidate.accuracy < bestLocation.accuracy)) {
                    continue
                }
                bestLocation = candidate
            }
            location = bestLocation
        }
    } catch (t: Throwable) {
        M.i()
    }
    val updater: L = cleverTapAPI.b.a
    if (location != null) {
        val coreMetaData: CoreMetaData = updater.f
        coreMetaData.n = location
        val configTag: String = updater.d.a
        M.k("Location updated (${location.latitude}, ${location.longitude})")
        if (coreMetaData.k || CoreMetaData.w) {
            // Seconds are truncated to Int, and a ping needs more than 10 seconds since the last
            // stored time, e.g. last at 1000 allows the next at 1011.
            val now = (System.currentTimeMillis() / 1000L).toInt()
            val geofence = coreMetaData.k
            val context: Context = updater.e
            val queueManager: BaseEventQueueManager = updater.c
            // Geofence and plain pings keep separate timestamps, so one does not throttle the
            // other.
            if (geofence && now > updater.b + 10) {
                queueManager.e(context, JSONObject(), 2)
                updater.b = now
                M.k("Queuing location ping event for geofence location (${location.latitude}, ${location.longitude})")
            } else if (!geofence && now > updater.a + 10) {
                queueManager.e(context, JSONObject(), 2)
                updater.a = now
                M.k("Queuing location ping event for location (${location.latitude}, ${location.longitude})")
            }
        }
    }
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
    cleverTapInstance?.m(cleverTapEvent.eventName, cleverTapEvent.eventProperties)
}

package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.fetcher.BaseLocationManager
import com.zomato.android.locationkit.fetcher.ssid.SSIDLocationWrapper
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.zomato.android.locationkit.data.City
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.helpers.ResourceUtils
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app's location state: the location the user is browsing for (set through [updateLocation]
 * when a location is fetched or picked), the last device fix and the snapping rules, and the
 * device's location permission and provider switches.
 */
class LocationKitUtils {

    /** The last device fix and the GPS snapping rules from the server. */
    class LocationState {
        var lastLocation: Location? = null
        var gpsSnappingConfig: ZomatoLocation.GPSSnappingConfig? = null
        var accuracyThreshold: Float = 0f

        /** The app's current location. */
        fun getLocation(): ZomatoLocation? = getCurrentLocation()

        val latitude: Double
            get() = lastLocation?.latitude ?: 0.0

        val longitude: Double
            get() = lastLocation?.longitude ?: 0.0
    }

    val locationState = LocationState()

    val locationData: LocationState
        get() = locationState

    /** Hears the next device fix that [fetchDeviceLocation] gets, or that none could be had. */
    interface LocationUpdateListener {
        fun onLocationFetched(location: Location)

        fun onLocationFailed()
    }

    private val updateListeners = CopyOnWriteArraySet<LocationUpdateListener>()

    fun addLocationUpdateListener(listener: LocationUpdateListener) {
        updateListeners.add(listener)
    }

    /** Reads the device's last fix into [locationState] and tells each waiting listener once. */
    @SuppressLint("MissingPermission")
    fun fetchDeviceLocation(context: Context) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val fix = manager?.getProviders(true)?.mapNotNull { manager.getLastKnownLocation(it) }?.maxByOrNull { it.time }
        if (fix != null) locationState.lastLocation = fix
        for (listener in updateListeners) {
            updateListeners.remove(listener)
            if (fix != null) listener.onLocationFetched(fix) else listener.onLocationFailed()
        }
    }

    /** Hears every change of the app's location. */
    val locationManager = BaseLocationManager()

    private val listeners = CopyOnWriteArraySet<Any>()

    /** The GPS accuracy (metres) a fix must meet to be used as is; 0 accepts any fix. */
    fun getAccuracyThreshold(): Float = locationState.accuracyThreshold

    fun register(listener: Any) {
        listeners.add(listener)
    }

    fun unregister(listener: Any) {
        listeners.remove(listener)
    }

    /** Opens the system's location settings so the user can switch location on. */
    fun requestLocationSettings(activity: Activity?, forResult: Boolean) {
        activity ?: return
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        if (intent.resolveActivity(activity.packageManager) == null) return
        if (forResult) activity.startActivityForResult(intent, REQUEST_LOCATION_SETTINGS) else activity.startActivity(intent)
    }

    /** Reads of the device's location switches and of the current location's point and place. */
    object LocationKitState {
        @JvmStatic
        fun getInstance(): LocationKitUtils = LocationKitUtils.getInstance()

        @JvmStatic
        fun getCurrentLocation(): ZomatoLocation? = LocationKitUtils.getCurrentLocation()

        /** Whether the device's location is switched on. */
        @JvmStatic
        fun isLocationServiceEnabled(): Boolean = isLocationEnabled()

        @JvmStatic
        fun getLatitude(): Double = getCurrentLocation()?.coordinates?.latitude ?: 0.0

        @JvmStatic
        fun getLongitude(): Double = getCurrentLocation()?.coordinates?.longitude ?: 0.0

        @JvmStatic
        fun getCurrentPlace(): ZomatoLocation.Place? = getCurrentLocation()?.place

        @JvmStatic
        fun hasLocationPermission(): Boolean =
            isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

        @JvmStatic
        fun hasPreciseLocationPermission(): Boolean = isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

        @JvmStatic
        fun isGpsEnabled(): Boolean = providerEnabled(LocationManager.GPS_PROVIDER)

        @JvmStatic
        fun isNetworkLocationEnabled(): Boolean = providerEnabled(LocationManager.NETWORK_PROVIDER)

        private fun isGranted(permission: String): Boolean =
            ContextCompat.checkSelfPermission(ResourceUtils.applicationContext, permission) == PackageManager.PERMISSION_GRANTED

        private fun providerEnabled(provider: String): Boolean =
            (ResourceUtils.applicationContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
                ?.isProviderEnabled(provider) == true
    }

    companion object {
        const val REQUEST_LOCATION_SETTINGS = 1001

        private val sharedInstance by lazy { LocationKitUtils() }

        @Volatile
        private var currentLocation: ZomatoLocation? = null

        /** The analytics sink of the location kit, when the host set one. */
        @JvmStatic
        var tracker: Any? = null

        /** The host app's location callbacks, when the host set them. */
        @JvmStatic
        var appProvider: Any? = null

        /** Whether the current location has been written to the on-device cache. */
        @JvmStatic
        var isLocationCached: Boolean = false

        @JvmStatic
        fun getInstance(): LocationKitUtils = sharedInstance

        /** Makes [location] the app's current location (null clears it). */
        @JvmStatic
        fun updateLocation(location: ZomatoLocation?) {
            currentLocation = location
            // Kept for the Wi-Fi network the device is on, to start there when a launch has no location.
            val ssid = getWifiInfo().ssid
            if (location != null && ssid != null && ssid != "<unknown ssid>") SSIDLocationWrapper.cacheLocation(ssid, location.coordinates)
            LocationKit.locationKit?.locationState?.setZomatoLocation(location)
            isLocationCached = false
            sharedInstance.locationManager.onLocationUpdated(location)
        }

        /** The location kit's location once the kit is set up, else the last one set here. */
        @JvmStatic
        fun getCurrentLocation(): ZomatoLocation? =
            LocationKit.locationKit?.locationState?.getZomatoLocation() ?: currentLocation

        @JvmStatic
        fun getLocation(): ZomatoLocation? = getCurrentLocation()

        @JvmStatic
        fun getSelectedLocation(): ZomatoLocation? = getCurrentLocation()

        @JvmStatic
        fun getCurrentCity(): City? = getCurrentLocation()?.city

        @JvmStatic
        fun getCurrentPlace(): ZomatoLocation.Place? = getCurrentLocation()?.place

        /** Whether a location has been set, so location-based features can run. */
        @JvmStatic
        fun isLocationKitEnabled(): Boolean = getCurrentLocation() != null

        @JvmStatic
        fun isLocationPermissionGranted(): Boolean = LocationKitState.hasLocationPermission()

        @JvmStatic
        fun isGpsPermissionGiven(): Boolean = LocationKitState.hasPreciseLocationPermission()

        @JvmStatic
        fun isLocationEnabled(): Boolean {
            val manager = ResourceUtils.applicationContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return false
            return manager.isLocationEnabled
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getWifiInfo(): WifiInfo =
            (ResourceUtils.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo

        /** Permission, switches and the current point, for logs and tracking. */
        @JvmStatic
        fun getLocationInfo(): Map<String, Any?> = linkedMapOf(
            "permission" to LocationKitState.hasLocationPermission(),
            "precise_permission" to LocationKitState.hasPreciseLocationPermission(),
            "gps_enabled" to LocationKitState.isGpsEnabled(),
            "network_enabled" to LocationKitState.isNetworkLocationEnabled(),
            "latitude" to getCurrentLocation()?.coordinates?.latitude,
            "longitude" to getCurrentLocation()?.coordinates?.longitude
        )
    }
}

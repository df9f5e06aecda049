/*
 * Gives a GoogleMap one fixed setup: it hides the built-in controls, turns gestures on or off,
 * bounds the zoom, and picks a style from a stored number.
 */
package com.zomato.library.locations.address.v2.utils

import android.content.Context
import android.os.Build
import com.application.zomato.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.zomato.commons.helpers.BasePreferencesManager

object MapConfigUtils {
    @JvmStatic
    fun configureMap(context: Context, map: GoogleMap, gesturesEnabled: Boolean) {
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        val mapUiSettings = map.uiSettings
        mapUiSettings.isMyLocationButtonEnabled = false
        mapUiSettings.isCompassEnabled = false
        mapUiSettings.isIndoorLevelPickerEnabled = false
        mapUiSettings.isMapToolbarEnabled = false
        mapUiSettings.isTiltGesturesEnabled = false
        // When enabled, only zoom and scroll are switched on here; tilt stays off from the line
        // above, and rotate keeps whatever setting the map already had.
        if (gesturesEnabled) {
            mapUiSettings.isZoomGesturesEnabled = true
            mapUiSettings.isScrollGesturesEnabled = true
        } else {
            mapUiSettings.setAllGesturesEnabled(false)
        }
        map.setIndoorEnabled(false)
        map.isTrafficEnabled = false
        // The zoom cap is 16 only on API 22 (LOLLIPOP_MR1); every other API level gets 22.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            map.setMaxZoomPreference(16.0f)
        } else {
            map.setMaxZoomPreference(22.0f)
        }
        // Together with the cap above, the camera zoom stays between 10 and 16 or 22.
        map.setMinZoomPreference(10.0f)

        // A missing preference reads as 0 and selects map_home, as does any stored value other
        // than 1, such as 2.
        val mapConfigVersion = BasePreferencesManager.getInt(
            "map_config_version",
            0
        )
        // Version 1 uses the newer map style; any other version falls back to the default one
        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                context,
                if (mapConfigVersion == 0) R.raw.map_home else {
                    if (mapConfigVersion == 1) R.raw.map_home_v1 else R.raw.map_home
                }
            )
        )
    }
}

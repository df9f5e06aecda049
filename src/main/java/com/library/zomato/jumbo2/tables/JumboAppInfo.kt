/*
 * Holds app-level context (device performance and theme settings) as a serializable value object,
 * and turns part of it into a JSONObject keyed by the companion's constants.
 */
package com.library.zomato.jumbo2.tables

import java.io.Serializable
import org.json.JSONObject

data class JumboAppInfo(
        val devicePerformance: DevicePerformance = DevicePerformance.DEVICE_PERFORMANCE_UNSPECIFIED,
        val themeType: String = "APP_THEME_UNSPECIFIED",
        val systemTheme: String = "SYSTEM_THEME_UNSPECIFIED"
): Serializable {

    companion object {
        const val DEVICE_PERFORMANCE = "device_performance"
        const val THEME = "theme"
    }

    /**
     * Builds a fresh JSONObject on every call, so a caller can change the returned object without
     * touching this instance.
     */
    fun toJSONObject(): JSONObject {
        val result = JSONObject()
        result.put(DEVICE_PERFORMANCE, devicePerformance)
        result.put(THEME, themeType)
        return result
    }
}

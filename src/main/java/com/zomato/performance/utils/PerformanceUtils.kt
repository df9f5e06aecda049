package com.zomato.performance.utils

import android.app.ActivityManager
import android.content.Context

/**
 * Sorts the device into a performance class from its memory and processor count.
 */
object PerformanceUtils {
    enum class PerformanceClass { UNKNOWN, LOW, AVERAGE, HIGH }

    @JvmStatic
    fun getPerformanceClass(context: Context): PerformanceClass {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                ?: return PerformanceClass.UNKNOWN
        val memoryClass = activityManager.memoryClass
        val cores = Runtime.getRuntime().availableProcessors()
        return when {
            activityManager.isLowRamDevice || memoryClass <= 128 || cores <= 2 -> PerformanceClass.LOW
            memoryClass >= 256 && cores >= 8 -> PerformanceClass.HIGH
            else -> PerformanceClass.AVERAGE
        }
    }
}

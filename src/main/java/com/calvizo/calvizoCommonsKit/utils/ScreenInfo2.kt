package com.calvizo.calvizoCommonsKit.utils

/** The device screen's metrics, cached at start-up (HomeStartupTask) and sent with requests. */
object ScreenInfo2 {
    var density: Float = 0f
    var heightPixels: Int = 0
    var widthPixels: Int = 0
    var widthDp: Float = 0f
    var widthBucket: String? = null

    /** The density bucket name, or null before the metrics are cached. */
    val screenDensity: String?
        get() = when {
            density <= 0f -> null
            density <= 0.75f -> "ldpi"
            density <= 1f -> "mdpi"
            density <= 1.5f -> "hdpi"
            density <= 2f -> "xhdpi"
            density <= 3f -> "xxhdpi"
            else -> "xxxhdpi"
        }

    val screenDensityNum: Float
        get() = density
}

package androidx.camera.core

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils

/** Small helpers of the app that R8 moved into this package. */
object LocationUtils {
    /** Linear interpolation: [start] moved by [fraction] of the way from [from] to [to]. */
    @JvmStatic
    fun lerp(to: Double, from: Double, fraction: Float, start: Double): Double = (to - from) * fraction + start

    /** The user's current location, as payment requests send it. */
    @JvmStatic
    fun getCurrentLocation(locationKit: LocationKitUtils.Companion): ZomatoLocation? = locationKit.getCurrentLocation()
}

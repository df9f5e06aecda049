package com.zomato.library.locations.observers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils

/**
 * Location snapping for one screen ([source]): each time the screen resumes, picks the rule of
 * [configs] that the device's last fix meets (by its accuracy, against the kit's threshold, as
 * the confirm-pin screen does); [snappingConfig] is null when none applies.
 */
class LocationSnappingDelegate private constructor(
    val source: LocationSnappingSource,
    private val configs: List<ZomatoLocation.SnappingConfig>?,
) : LifecycleEventObserver {

    enum class LocationSnappingSource { CART }

    var snappingConfig: ZomatoLocation.SnappingConfig? = null
        private set

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) refresh()
    }

    fun refresh() {
        val kit = LocationKitUtils.getInstance()
        val accuracy = kit.locationState.lastLocation?.accuracy?.toInt()
        val threshold = kit.getAccuracyThreshold().toInt()
        val accuracyToUse = if (accuracy != null && (threshold == 0 || accuracy <= threshold)) accuracy else threshold
        snappingConfig = ZomatoLocation.GPSSnappingConfig.getSnappingConfig(accuracyToUse, configs)
    }

    companion object {
        /** A delegate for [activity]'s screen, following its lifecycle. */
        @JvmStatic
        fun create(
            activity: FragmentActivity,
            source: LocationSnappingSource,
            configs: List<ZomatoLocation.SnappingConfig>?,
        ): LocationSnappingDelegate =
            LocationSnappingDelegate(source, configs).also { activity.lifecycle.addObserver(it) }
    }
}

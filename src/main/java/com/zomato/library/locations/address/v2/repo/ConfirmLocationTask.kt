/*
 * Runnable that does one of two jobs on ConfirmLocationRepo, chosen by mode. Mode 0 resets
 * snapping state, picks an accuracy value, and either publishes a snapping config or records that
 * snapping was not applied. It then calls onSnappingChecked. Any other mode marks loading as
 * LOADED. It reaches the repo only through the methods and fields it calls, so it does nothing
 * until it is run or posted.
 */
package com.zomato.library.locations.address.v2.repo

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.tracking.LocationSnappingTracker

class ConfirmLocationTask(
    val repo: ConfirmLocationRepo,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // Only 0 selects the snapping path, and every other value, including negatives, falls
            // through to else.
            0 -> {
                // Resetting first means the decision below starts from a clean snapping state each
                // time this path runs.
                repo.resetSnappingState()
                val accuracy = LocationKitUtils.getInstance().locationState.lastLocation?.accuracy?.toInt()
                val accuracyFromPref = LocationKitUtils.getInstance().getAccuracyThreshold().toInt()
                // A threshold of 0 accepts any reported accuracy
                val accuracyToUse = if (accuracy != null && (accuracyFromPref == 0 || accuracy <= accuracyFromPref)) accuracy else accuracyFromPref
                val ds = ZomatoLocation.GPSSnappingConfig.getSnappingConfig(accuracyToUse, LocationKitUtils.getInstance().locationState.gpsSnappingConfig?.addAddressConfig)
                // Snapping applies only when a config exists, snapping is enabled, no location is
                // pinned and the user has not confirmed. Failing any of these takes the tracking
                // branch instead.
                ds?.takeIf { repo.isSnappingEnabled() && repo.getPinnedLocation() == null && !repo.initModel.isConfirmedByUser() }?.let {
                    repo.snappingConfigLD.setValue(it)
                } ?: run {
                    LocationSnappingTracker.trackSnappingNotApplied()
                }
                // Runs on both branches, so the repo is told the check finished whether or not
                // snapping was applied.
                repo.onSnappingChecked()
            }
            else -> {
                repo.loadStateLD.setValue(LoadState.LOADED)
            }
        }
    }
}

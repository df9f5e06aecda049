/*
 * Handles the predicted-address request on ConfirmLocationRepo. A response with an address moves
 * the map to the predicted location, refreshes the footer and buttons, and marks loading done
 * after a delay. A response without an address, or a failed request, marks loading FAILED after
 * the same 1500 ms delay. Every path clears predictedAddressCall.
 */
package com.zomato.library.locations.address.v2.repo

import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper
import com.zomato.commons.network.NetworkCallback
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse

class PredictedAddressCallback(val repo: ConfirmLocationRepo) : NetworkCallback<Any?> {
        override fun onSuccess(data: Any?) {
            // Data must be a non-null PredictedAddressResponse. Any other value, including null,
            // makes this cast throw.
            data as PredictedAddressResponse
            data.address?.let { address ->
                val predictedLocation = data.predictedLocation ?: ZomatoLocationDataMapper.toZomatoLocation(address)
                repo.initModel.getStarterConfig().getMapConfig()?.setUserAddress(data.address)
                // The map state is reset before updateLocation, so the new location is not applied
                // on top of the previous map state.
                repo.resetMapState()
                repo.updateLocation(predictedLocation.latLng, predictedLocation, true)
                repo.predictedAddressAppliedLD.setValue(true)
                repo.updateFooter()
                repo.updateButtons()
                // After 1500 ms, ConfirmLocationTask with mode 1 sets the load state to LOADED.
                repo.getHandler().postDelayed(ConfirmLocationTask(repo, 1), 1500)
            } ?: run {
                // After 1500 ms, LoadStateUpdater with mode 1 sets the load state to FAILED.
                repo.getHandler().postDelayed(LoadStateUpdater(repo, 1), 1500)
                repo.predictedAddressCall = null
            }
            // Clears the call after either branch, so a later request can be started.
            repo.predictedAddressCall = null
        }

        override fun onFailure(throwable: Throwable) {
            repo.getHandler().postDelayed(LoadStateUpdater(repo, 1), 1500)
            repo.predictedAddressCall = null
        }
}

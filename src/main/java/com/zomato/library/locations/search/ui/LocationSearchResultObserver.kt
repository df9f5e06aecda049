/*
 * Turns address, location, pin and string results into view-model, interaction or screen calls,
 * chosen by the constructor's index. Results tagged with ResultType are filtered: index 0 forwards
 * only EXTERNAL address results, and index 4 sends INTERNAL and EXTERNAL locations to separate
 * handlers and drops other types. Index 1 clears a stored flag and opens the received string in a
 * web view. Index 2 unregisters the fragment from LocationKitUtils before opening confirm
 * location. Index 5 unpacks AddressModel subtypes. The last branch forwards pin info, including
 * null.
 */
package com.zomato.library.locations.search.ui

import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.utils.LegacyUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressModel
import com.zomato.library.locations.address.v2.network.AddressNetworkResponse
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.lifecycle.LifecycleObserver

/**
 * Observer shared by several streams of [LocationSearchFragment]; [caseIndex] selects
 * which stream this instance handles.
 */
class LocationSearchResultObserver(
    val fragment: LocationSearchFragment,
    val caseIndex: Int,
) : LifecycleObserver {

    override fun onChanged(obj: Any?) {
        when (caseIndex) {
            0 -> {
                val addressResultModel = obj as Pair<AddressResultModel, ResultType>?
                addressResultModel?.let {
                    if (fragment.isAdded) {
                        // Results of any other type are ignored, as are values arriving after
                        // detach.
                        if (addressResultModel.second == ResultType.EXTERNAL) {
                            fragment.listenerRef?.get()?.getLocationViewModel()?.onAddressResult(addressResultModel.first)
                        }
                    }
                }
            }
            1 -> {
                // The string is not checked, so a null reaches openWebView.
                val network = obj as String?
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // The flag is written only when the activity is usable, and always before the
                    // web view opens.
                    BasePreferencesManager.putBoolean("address_sharing_info_enabled", false)
                    LegacyUtils.openWebView(fragment.requireContext(), network, "", null);
                }
            }
            2 -> {
                val locationResult = obj as ConfirmLocationFragment.InitModel?
                if (fragment.isAdded) {
                    if (locationResult != null) {
                        // Unregistering happens first, and only for a non-null result while the
                        // fragment is added.
                        LocationKitUtils.getInstance().unregister(fragment)
                        fragment.listenerRef?.get()?.openConfirmLocation(locationResult)
                    }
                }
            }
            3 -> {
                // No isAdded or null check here: the response, possibly null, is forwarded
                // whenever the interaction reference resolves.
                val addressResponse = obj as AddressNetworkResponse?
                fragment.interactionRef?.get()?.onAddressUpdated(addressResponse)
            }
            4 -> {
                val locationResult = obj as Pair<ZomatoLocation, ResultType>?
                if (locationResult != null
                    && fragment.isAdded
                ) {
                    // Any ResultType other than INTERNAL or EXTERNAL is dropped.
                    when (locationResult.second) {
                        ResultType.INTERNAL -> {
                            fragment.listenerRef?.get()?.getLocationViewModel()?.onInternalLocation(locationResult.first)
                        }
                        ResultType.EXTERNAL -> {
                            fragment.listenerRef?.get()?.getLocationViewModel()?.onExternalLocation(locationResult.first)
                        }
                        else -> {}

                    }

                }
            }
            5 ->{
                val locationFound = obj as AddressModel?
                when(locationFound){
                    is AddressModel.LocationFound->{
                        // A LocationFound with a null location is dropped.
                        locationFound.location?.let {
                            fragment.listenerRef?.get()?.getLocationViewModel()?.onExternalLocation(it)
                        }
                    }
                    is AddressModel.LocationSuggestionSelected->{
                        // The whole suggestion model is passed, not just its location.
                        fragment.listenerRef?.get()?.getLocationViewModel()?.onLocationSuggestionSelected(locationFound)
                    }

                    is AddressModel.LocationSearchDismissed->{
                        fragment.listenerRef?.get()?.getLocationViewModel()?.onLocationSearchDismissed()
                    }

                    else -> {}
                }
            }
            else -> {
                // Every index other than 0 to 5 ends here, and a null pin value is forwarded as
                // is.
                val pinData = obj as PinLocationInfo?
                fragment.listenerRef?.get()?.getLocationViewModel()?.onPinLocationInfo(pinData)
            }
        }
    }
}

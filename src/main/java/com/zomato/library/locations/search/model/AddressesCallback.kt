/*
 * Handles the result of a user-addresses request by pushing its parts into
 * AddressSearchViewModel's LiveData and caching some of them in preferences. A success with both a
 * user and an address list updates the addresses and display count and caches them. Any other
 * success falls through to onFailure, which marks loading done and re-posts the addresses the view
 * model already holds.
 */
package com.zomato.library.locations.search.model

import com.library.zomato.commonskit.NetworkKit
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.ResponseCallback
import com.zomato.library.locations.useraddress.UserAddressesResponse

class AddressesCallback(val viewModel: AddressSearchViewModel) : ResponseCallback<UserAddressesResponse> {

    override fun onFailure(e: Throwable?) {
        // Posting LOADED first ends the loading state even when no new data arrives.
        viewModel.loadStateLiveData.postValue(Pair(1, LoadState.LOADED))
        viewModel.updateAddresses(viewModel.addressesLiveData.value ?: emptyList())
    }

    override fun onSuccess(response: UserAddressesResponse) {
        viewModel.loadStateLiveData.postValue(Pair(1, LoadState.LOADED))
        viewModel.responseLiveData.postValue(response.result)
        response.user?.preferredLocations?.let { data ->
            viewModel.preferredLocationsLiveData.postValue(data)
        }
        val pinnedConfig = response.user?.pinnedAddressConfig
        if (pinnedConfig != null) {
            viewModel.pinnedAddressConfigLiveData.postValue(pinnedConfig)
            BasePreferencesManager.putString("CACHED_PINNED_ADDRESSES_CONFIG", NetworkKit.getGson2().toJson(pinnedConfig))
        } else {
            viewModel.pinnedAddressConfigLiveData.postValue(null)
            // Clearing the config here also overwrites the cached copy, so the cache never keeps a
            // config the latest response dropped.
            BasePreferencesManager.putString("CACHED_PINNED_ADDRESSES_CONFIG", NetworkKit.getGson2().toJson(null))
        }
        viewModel.sharedAddresses = response.user?.sharedAddresses

        var sent = false
        if (response.user != null && response.user?.addresses != null) {
            // A missing or zero count keeps the view model's previous initialDisplayCount: 0
            // leaves it unchanged, while 3 sets it to 3.
            if ((response.user?.noOfAddrShownInitially ?: 0) > 0) {
                viewModel.initialDisplayCount = response.user?.noOfAddrShownInitially ?: 0
            }
            viewModel.addressesLiveData.postValue(response.user?.addresses ?: emptyList())
            AddressSearchViewModel.cacheAddresses(response.user?.addresses ?: emptyList())
            BasePreferencesManager.putInt(viewModel.initialDisplayCount, "CACHED_USER_INITIAL_DISPLAY_COUNT")
            sent = true
        }

        // Without an address list the response is handled like a failed request
        if (!sent) {
            // A fresh Throwable is enough, since onFailure never reads its argument.
            onFailure(Throwable())
        }
    }
}

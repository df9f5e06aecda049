package com.zomato.library.locations.search.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.NetworkKit
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.LoadState

/** The saved addresses a location search lists; [AddressesCallback] fills it from the server. */
open class AddressSearchViewModel : ViewModel() {

    /** The Int tags which load the state belongs to (1: the address fetch). */
    val loadStateLiveData = MutableLiveData<Pair<Int, LoadState>>()
    val addressesLiveData = MutableLiveData<List<UserAddress>>()
    val responseLiveData = MutableLiveData<String?>()
    val preferredLocationsLiveData = MutableLiveData<List<ZomatoLocation>>()
    val pinnedAddressConfigLiveData = MutableLiveData<PinnedAddressConfig?>()
    var sharedAddresses: List<UserAddress>? = null

    /** How many saved addresses show before "show more". */
    var initialDisplayCount: Int = 2

    /** Shows [addresses]; may be called off the main thread. */
    fun updateAddresses(addresses: List<UserAddress>) {
        addressesLiveData.postValue(addresses)
    }

    companion object {
        /** Keeps the addresses so the next search lists them before the server answers. */
        @JvmStatic
        fun cacheAddresses(addresses: List<UserAddress>) {
            BasePreferencesManager.putString("CACHED_USER_ADDRESSES", NetworkKit.getGson2().toJson(addresses))
        }
    }
}

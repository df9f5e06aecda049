/*
 * Declares the state and actions a location search view model exposes. Observable LiveData streams
 * and one-shot SingleLiveEvent signals flow out to the view, while the click, query, refresh and
 * clear methods carry user actions back in. Because it extends UploadManagerListener, every
 * implementer must also handle upload callbacks.
 */
package com.zomato.library.locations.search.model

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.uploadManager.UploadManagerListener
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.search.api.TopSearchSnippetV2
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

interface LocationSearchContract : UploadManagerListener {
    val loadStateLiveData: LiveData<Pair<Int, LoadState>>
    /**
     * The MutableLiveData members here can be set by callers such as the view, unlike the LiveData
     * ones, which callers can only observe.
     */
    val searchTextLiveData: MutableLiveData<String>
    val searchQueryLiveData: MutableLiveData<String>
    val locationFromLatLngLiveData: LiveData<LocationFromLatLngResponse>
    val locationLiveData: MutableLiveData<ZomatoLocation>
    val addressesLiveData: MutableLiveData<List<UserAddress>>
    val pinnedAddressLiveData: MutableLiveData<UserAddress>
    val messageLiveData: LiveData<MessageData>
    val infoMessageLiveData: LiveData<MessageData>
    val pinLocationInfo: LiveData<PinLocationInfo>
    /**
     * SingleLiveEvent members carry one-shot signals such as errors, navigation or finishing,
     * rather than state to be replayed.
     */
    val errorMessageEvent: SingleLiveEvent<String>
    /**
     * Void type carries no payload; observers only react to its firing.
     */
    val noResultEvent: SingleLiveEvent<Void>
    val finishEvent: SingleLiveEvent<ZomatoLocation>
    /**
     * Star-projected, so observers cannot read its payload as a specific type without a cast.
     */
    val snackbarEvent: SingleLiveEvent<*>
    val itemSelectedEvent: SingleLiveEvent<LocationItemData>
    val toastMessageEvent: SingleLiveEvent<String>
    val handler: Handler
    val navigationEvent: SingleLiveEvent<LocationSearchViewModel.LocationSearchEvent>
    val buttonData: LiveData<ButtonData>
    val resId: Int?
    val headerData: LiveData<TextData>
    val mapFooterLiveData: LiveData<LocationMapFooter>
    val resultType: ResultType
    val currentQuery: String?
    val placeholderText: String

    fun onLocationItemClicked(data: LocationItemData)
    fun onSearchItemClicked(data: LocationItemData)
    fun onAddressDeleted(data: LocationItemData)
    fun onSearchQueryChanged(query: String)
    fun refreshSearch()
    fun clearSearch()
    fun clearHistory()
    fun refreshLocation()
    /**
     * Suspending, so it must be called from a coroutine; the other actions are plain calls.
     */
    suspend fun refreshAddresses()
    fun getTitleData(): LiveData<Pair<String, String>>
    val searchHint: String
    val defaultAddressCount: Int
    val cityName: String?
    val addressListEmpty: Boolean
    val isUserLoggedIn: Boolean
    val isEditingAddress: Boolean
    val isPinnedAddressEnabled: Boolean
    val isSharedAddressEnabled: Boolean
    fun canShowCurrentLocation(): Boolean
    val isSearchingNearby: Boolean
    val isGpsEnabled: Boolean
    /**
     * Nullable, so callers must handle a missing list separately from an empty one.
     */
    val userAddresses: List<UserAddress>?
    val topSearchSnippets: List<TopSearchSnippetV2>?
    val starterConfig: LocationSearchActivityStarterConfig
    val isSearchEnabled: Boolean
    val isBackEnabled: Boolean
    val isRetainResult: Boolean
    /**
     * Lets callers check a location before acting on it; the rule itself lives in the implementer.
     */
    fun isLocationValid(location: ZomatoLocation): Boolean
    val isLoading: Boolean
    val isSearchActive: Boolean
    fun onAddressCountChanged(count: Int)
    fun onAddressResultReceived(result: AddressResultModel)

}

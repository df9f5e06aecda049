/*
 * Declares what a location search screen can read from its view model and ask of it. Long-lived
 * state is exposed as LiveData that the screen observes, and one-shot signals such as results,
 * errors, toasts and navigation come as SingleLiveEvent. User actions are plain functions. It
 * extends the adapter's item interface, so the same view model object can be handed to the list
 * adapter as well as to the screen.
 */
package com.zomato.library.locations.search.ui

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.recyclerview.RvItemData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressModel
import com.zomato.library.locations.address.v2.network.AddressNetworkResponse
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.model.LocationSearchModel
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

interface LocationSearchViewModelContract : LocationSearchAdapter.LocationSearchItem {
    /**
     * Typed as Any, so observers must check and cast each emitted value themselves.
     */
    val mergedResults: MediatorLiveData<Any>
    val isLoading: Boolean
    /**
     * Exposed as MutableLiveData, so holders of the contract can write the visibility as well as
     * observe it.
     */
    val progressVisibility: MutableLiveData<Any>
    val mediatorState: MediatorLiveData<Any>
    val pinLocationInfo: LiveData<PinLocationInfo?>
    val mapFooter: LiveData<LocationMapFooter?>
    val reverseGeocodeResponse: LiveData<LocationFromLatLngResponse>
    val messageData: LiveData<MessageData?>

    /**
     * Each result is paired with a ResultType that travels alongside the payload in the same
     * event.
     */
    val addressResultEvent: SingleLiveEvent<Pair<AddressResultModel, ResultType>>
    val locationResultEvent: SingleLiveEvent<Pair<ZomatoLocation, ResultType>>
    val actionEvent: SingleLiveEvent<ActionItemData>
    val permissionEvent: SingleLiveEvent<Boolean>
    val showLoaderEvent: SingleLiveEvent<Boolean>
    val locationEvent: SingleLiveEvent<ZomatoLocation>
    val addressSelectEvent: SingleLiveEvent<AddressModel>
    /**
     * The payload type is Void, so observers react to the emission itself and the value carries
     * nothing.
     */
    val finishEvent: SingleLiveEvent<Void>
    val enableLocationEvent: SingleLiveEvent<Boolean>
    val errorEvent: SingleLiveEvent<String?>
    val errorCodeEvent: SingleLiveEvent<Int>
    val toastEvent: SingleLiveEvent<String?>
    val addAddressEvent: SingleLiveEvent<LocationSearchModel?>
    val event: SingleLiveEvent<LocationSearchViewModel.LocationSearchNavigation?>
    val confirmLocationEvent: SingleLiveEvent<ConfirmLocationFragment.InitModel?>
    /**
     * The location half of the pair may be null, while the init model may not.
     */
    val confirmWithLocationEvent: SingleLiveEvent<Pair<ConfirmLocationFragment.InitModel, Location?>>
    val navigationEvent: SingleLiveEvent<LocationSearchViewModel.LocationSearchEvent?>

    val curatedItems: LiveData<RvItemData?>
    val headerData: LiveData<TextData?>
    val infoMessage: LiveData<MessageData?>
    val buttonData: LiveData<ButtonData?>
    /**
     * These plain properties are read on demand and give no change notifications, unlike the
     * LiveData above.
     */
    val placeholderText: String
    val isFullScreen: Boolean
    val searchText: String
    val sourceName: String
    /**
     * Mutable and nullable, so the screen can push query text into it, and null is a valid value.
     */
    val searchQuery: MutableLiveData<String?>
    val pendingRequestCode: Int?
    val loadStateLiveData: LiveData<Pair<Int, LoadState?>?>
    val toolbarTitles: LiveData<Pair<String?, String?>?>
    val requestCode: Int?
    val isSearchEnabled: Boolean
    val pinnedAddressConfig: PinnedAddressConfig?
    fun refreshLocation()
    fun fetchData()
    fun onAddressSelected(addressYoResult: AddressResultModel)
    /**
     * Accepts a null location; isFromGPS tells the implementation where the fix came from.
     */
    fun onLocationReceived(location: Location?, isFromGPS: Boolean)
    fun setSearchEnabled(isEnabled: Boolean)
    fun setSearchText(text: String?)
    fun clearSearch()
    fun clearAddresses()
    fun onAddressUpdated(response: AddressNetworkResponse?)
    fun onQueryChanged(query: String)
    fun onUserAddressSelected(userAddress: UserAddress)
    /**
     * The retry target is passed as an Int code rather than a function, and onRetry takes no
     * arguments.
     */
    fun setLoadState(loadState: LoadState, retryFunction: Int)
    fun onRetry()
}

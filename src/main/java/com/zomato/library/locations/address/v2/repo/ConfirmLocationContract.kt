/*
 * Declares what a confirm-location screen's state holder must expose: observable state as
 * LiveData, one-shot signals as SingleLiveEvent, and commands the view calls for map, address,
 * tag, button and prompt handling. Members typed as MutableLiveData can be written by anyone
 * holding the contract, while LiveData members are read-only to them. The contract fixes no call
 * order, so any sequencing between initialize, onMapReady, onMapIdle and the save or confirm
 * actions rests with the implementation.
 */
package com.zomato.library.locations.address.v2.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.address.v2.network.AddressNetworkResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData
import kotlin.Pair

interface ConfirmLocationContract {
    /**
     * The pair's two strings are handed over unnamed, so both implementer and caller must agree on
     * which string is which.
     */
    fun updateAddressText(addressText: Pair<String, String>)
    /**
     * Unlike loadState below, this is writable through the contract, so outside code can change
     * the state directly.
     */
    val addressText: MutableLiveData<LoadState>
    fun updateAddress(icon: String, title: String, isDefault: Boolean)
    val tagList: MutableLiveData<String?>
    val searchBarConfig: LiveData<SearchBarConfig>
    fun onLocationChanged(zomatoLocation: ZomatoLocation)
    val isLocationValid: Boolean
    val selectedTag: MutableLiveData<ButtonData>
    /**
     * Carries no payload, so observers learn only that a back event fired, not why.
     */
    val backEvent: SingleLiveEvent<Void?>
    fun showErrorText(pinError: String)
    /**
     * Exposed as a function rather than a property, but it still returns a writable holder that
     * callers can both observe and set.
     */
    fun getSaveEvent(): MutableLiveData<Boolean>
    val searchState: MutableLiveData<String>
    val actionItem: ActionItemData?
    val currentLocation: ZomatoLocation?
    fun setMapFooter(mapFooter: LocationMapFooter)
    fun onLocationUpdated()
    val mapCenter: MutableLiveData<LatLngBounds?>
    fun refreshLocation()
    fun setSaveEnabled(isSaveEnabled: Boolean)
    fun setSearchQuery(query: String)
    fun refreshAddress()
    val saveButtonState: MutableLiveData<ButtonData?>
    val toastMessage: MutableLiveData<Boolean>
    val pendingState: MutableLiveData<Boolean>
    fun initialize()
    /**
     * The nullable type lets an event fire with no action attached, so observers must handle null.
     */
    val actionEvent: SingleLiveEvent<ActionItemData?>
    val primaryButton: ButtonData?
    val snappingConfig: LiveData<ZomatoLocation.SnappingConfig>
    val initialLatLng: LiveData<ZLatLng?>
    fun showLocationPrompt(locationPrompt: ZomatoLocation.LocationPrompt?)
    val addressSource: String
    fun hideLoader()
    val mapLatLng: LiveData<ZLatLng>
    fun setPinInfo(pinLocationInfo: PinLocationInfo?)
    val loadState: LiveData<LoadState>
    /**
     * The value type comes from UpdateLocationPromptFragment, which ties implementers to that
     * fragment's init model.
     */
    val locationPromptModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel>
    fun setButton(buttonData: ButtonData?)
    val loadingVisibility: MutableLiveData<Int?>
    val headerData: LiveData<TextData>
    /**
     * Returns the fragment's InitModel type directly rather than a copy of its fields.
     */
    fun getInitModel(): ConfirmLocationFragment.InitModel
    fun onButtonClicked(buttonData: ButtonData?)
    val errorMessage: MutableLiveData<MapData?>
    val dismissEvent: SingleLiveEvent<Void?>
    val pinIcon: LiveData<Int>
    fun onLocationRetry()
    val fetchingLocation: LiveData<Boolean?>
    fun onBackPressed()
    val responseEvent: SingleLiveEvent<AddressNetworkResponse?>
    fun setHeaderText(text: String)
    val secondaryButton: LiveData<ButtonData?>
    fun onSaveClicked()
    val footer: LiveData<LocationMapFooter>
    val message: LiveData<MessageData>
    val footerData: MutableLiveData<Boolean>
    fun onConfirmClicked()
    val tagFields: List<AddressTagField>
    val snackbarMessage: LiveData<MessageData?>
    fun onMapReady()
    val hasChanges: Boolean
    val addressTagList: MutableLiveData<UniversalRvData?>
    /**
     * Read-only LiveData, but the list it holds is mutable, so observers can still change the
     * list's contents.
     */
    val poiList: LiveData<MutableList<POIData>>
    fun setLocationResponse(response: LocationFromLatLngResponse?)
    /**
     * Builds the configuration used to start location search, and the flag selects whether search
     * is enabled in it.
     */
    fun buildSearchConfig(isSearchEnabled: Boolean): LocationSearchActivityStarterConfig
    val headerInfo: LiveData<HeaderInfo?>
    /**
     * Nullable, so callers must handle the case where no result is available.
     */
    fun getResultModel(): AddressResultModel?
    fun setLoading(enable: Boolean?)
    fun setMapLatLng(latLng: ZLatLng)
    val mapState: MutableLiveData<Int?>
    fun setAddressTagTitle(title: String, icon: String)
    fun setSelectedTag(tag: AddressTag, isSelected: Boolean)
    val latLng: LiveData<ZLatLng?>
    fun setLocationPair(pair: Pair<String, String>)
    fun onMapIdle()
    fun isSnappingEnabled(): Boolean
    fun reset()
}

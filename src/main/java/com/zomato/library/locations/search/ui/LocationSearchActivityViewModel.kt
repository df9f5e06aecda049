package com.zomato.library.locations.search.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationFlow
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressModel
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The location search screen's host state ([LocationSearchActivity.model]): what the search was
 * opened with, and what becomes of a location the search fragment hands up: handed out of the
 * screen, or confirmed on the map first.
 */
class LocationSearchActivityViewModel(val config: LocationSearchActivityStarterConfig) : ViewModel() {

    class Factory(private val config: LocationSearchActivityStarterConfig) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LocationSearchActivityViewModel(config) as T
    }

    val finishEvent = SingleLiveEvent<Void?>()
    val confirmLocationEvent = SingleLiveEvent<ConfirmLocationFragment.InitModel?>()
    val resultEvent = SingleLiveEvent<AddressResultModel>()
    val messages = MutableLiveData<List<MessageData>>()
    val pinLocationInfo = MutableLiveData<PinLocationInfo?>()

    /** The place that the save-address sheet opens on. */
    val saveAddressEvent = SingleLiveEvent<ZomatoLocation>()

    /**
     * A location picked for the caller leaves the screen; where the search is not for the app's
     * location (the address book's), the place is saved as an address first.
     */
    fun onExternalLocation(location: ZomatoLocation) {
        if (config.shouldPerformAddressSelection) resultEvent.value = AddressResultModel(location)
        else saveAddressEvent.value = location
    }

    /** A location kept inside the screen is confirmed on the map first. */
    fun onInternalLocation(location: ZomatoLocation) {
        confirmLocationEvent.value = ConfirmLocationFragment.InitModel(config.copy(zomatoLocation = location))
    }

    fun onAddressResult(result: AddressResultModel) {
        resultEvent.value = result
    }

    /** A suggestion that carries an address model hands it out; one without changes nothing. */
    fun onLocationSuggestionSelected(suggestion: AddressModel.LocationSuggestionSelected) {
        suggestion.addAddressModel?.let { resultEvent.value = it }
    }

    /** The search's back button closes the search like its dismissal. */
    fun handleBackClick() = onLocationSearchDismissed()

    fun onLocationSearchDismissed() {
        finishEvent.value = null
    }

    fun onBackClicked() = onLocationSearchDismissed()

    /** "Use my location" from the map: the search fragment picks the device's place. */
    val currentLocationEvent = SingleLiveEvent<Void?>()

    fun onCurrentLocationClicked() {
        currentLocationEvent.value = null
    }

    fun onPinLocationInfo(info: PinLocationInfo?) {
        pinLocationInfo.value = info
    }

    /** The messages show once loaded; while loading or after a failure none are shown. */
    fun handleMessagesState(state: Pair<List<MessageData>, LoadState>) {
        messages.value = if (state.second == LoadState.LOADED) state.first else emptyList()
    }

    /** A message for the user (a toast); an alert comes up as a dialog. */
    val messageEvent = SingleLiveEvent<MessageData?>()
    val alertEvent = SingleLiveEvent<MessageData?>()
    /** The panel the screen is in (search, confirm on the map, save address). */
    val locationFlow = MutableLiveData<LocationFlow>()

    fun showMessage(data: MessageData?) {
        messageEvent.value = data
    }

    fun showAlert(data: MessageData?) {
        alertEvent.value = data
    }

    /** The device's point has no place the backend knows: the user is told so. */
    fun onCurrentLocationNotFound() {
        showMessage(MessageData(message = ResourceUtils.getString(R.string.current_location_not_found)))
    }

    fun onLocationFlowChanged(flow: LocationFlow) {
        locationFlow.value = flow
    }

    /** The search's other signals need nothing more of this screen. */
    fun onEventTriggered() {}

    /** A button that carries a location in its action picks it. */
    fun onButtonClicked(buttonData: ButtonData?) {
        (buttonData?.clickAction?.actionData as? ZomatoLocation)?.let { onExternalLocation(it) }
    }
}

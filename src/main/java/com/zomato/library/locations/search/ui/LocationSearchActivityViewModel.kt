package com.zomato.library.locations.search.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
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

    /** A location picked for the caller leaves the screen. */
    fun onExternalLocation(location: ZomatoLocation) {
        resultEvent.value = AddressResultModel(location)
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

    fun onLocationSearchDismissed() {
        finishEvent.value = null
    }

    fun onPinLocationInfo(info: PinLocationInfo?) {
        pinLocationInfo.value = info
    }

    /** The messages show once loaded; while loading or after a failure none are shown. */
    fun handleMessagesState(state: Pair<List<MessageData>, LoadState>) {
        messages.value = if (state.second == LoadState.LOADED) state.first else emptyList()
    }

    /** A button that carries a location in its action picks it. */
    fun onButtonClicked(buttonData: ButtonData?) {
        (buttonData?.clickAction?.actionData as? ZomatoLocation)?.let { onExternalLocation(it) }
    }
}

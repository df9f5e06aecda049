/*
 * Declares what a map-based address screen exposes and accepts: one-shot SingleLiveEvent streams
 * for raw, network, finish, action, search and result signals; LiveData for map position, bounds,
 * POIs, footer, texts, buttons, progress and load state; and setters and lifecycle hooks the host
 * calls. It holds no state or logic of its own, so every ordering rule lies with the implementing
 * class. Because it extends AddressFieldViewModel.Interaction, an implementation can be passed as
 * the Interaction of each AddressFieldViewModel.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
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
import com.zomato.library.locations.address.v2.models.AddressModel
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkResponse
import com.zomato.library.locations.address.v2.views.AddressChangeView
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData

/**
 * One contract for address screens: navigation, field callbacks and the change button.
 */
interface AddressViewModel :
        AddressNavigation,
        AddressFieldViewModel.Interaction,
        AddressChangeView.ChangeButtonListener {

    fun getRawEvent(): SingleLiveEvent<Void?>

    /**
     * The payload is nullable, so observers must handle a null AddressNetworkResponse as well as a
     * real one.
     */
    fun getNetworkEvent(): SingleLiveEvent<AddressNetworkResponse?>

    fun getFinishEvent(): SingleLiveEvent<Void?>

    fun getActionEvent(): SingleLiveEvent<ActionItemData?>

    /**
     * Has the same payload type as getSearchConfigEvent, so observers tell the two apart only by
     * which stream they subscribed to.
     */
    fun getSearchActivityEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig>

    fun getSearchConfigEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig>

    /**
     * Carries no data either; observers react only to the emission.
     */
    fun getUnitEvent(): SingleLiveEvent<Void?>

    /**
     * Carries the same Pair type that showPairMessage takes; neither names its two strings, so
     * their order is whatever the implementing class sets.
     */
    fun getPairEvent(): SingleLiveEvent<Pair<String, String>>

    fun getSearchResultEvent(): SingleLiveEvent<AddressModel>

    fun getHeaderInfo(): LiveData<HeaderInfo?>

    fun getResultEvent(): SingleLiveEvent<AddressResultModel>

    fun onMapReady()

    /**
     * An interface gets no lifecycle calls of its own; the host must forward onResume, onPause,
     * onDetach and onStart itself.
     */
    fun onResume()

    fun onPause()

    fun onDetach()

    fun onPinDropped()

    fun onRetry()

    fun showPairMessage(pair: Pair<String, String>)

    fun showError(message: String)

    /**
     * setCenter takes a non-null ZLatLng, while the LiveData getters below may emit null, so
     * observers must handle a missing position.
     */
    fun setCenter(center: ZLatLng)

    fun getLatLng(): LiveData<ZLatLng?>

    fun getVisibility(): LiveData<Int>

    fun isEnabled(): LiveData<Boolean?>

    fun isVisible(): LiveData<Boolean?>

    fun isExpanded(): LiveData<Boolean>

    fun getCenterLatLng(): LiveData<ZLatLng?>

    fun getMapFooter(): LiveData<LocationMapFooter>

    fun getErrorText(): LiveData<String>

    fun getHintText(): LiveData<String>

    fun getTitleText(): LiveData<TextData>

    fun getSubtitleText(): LiveData<String?>

    fun getErrorMessage(): LiveData<MessageData?>

    fun getItems(): List<UniversalRvData?>

    fun getMapData(): LiveData<MapData?>

    /**
     * This is a property rather than a getter function, unlike its neighbours; Kotlin reads it as
     * snappingConfig and Java as getSnappingConfig().
     */
    val snappingConfig: LiveData<ZomatoLocation.SnappingConfig>

    fun getMapBounds(): LiveData<LatLngBounds?>

    fun getPoiList(): LiveData<MutableList<POIData>>

    fun getMessage(): LiveData<MessageData>

    fun getProgressValue(): LiveData<Int?>

    fun isLoadingVisible(): LiveData<Boolean>

    fun getConfirmButton(): LiveData<ButtonData?>

    /**
     * The primary button is the only button here with a setter; the tertiary is read-only.
     */
    fun setPrimaryButton(primaryButton: ButtonData?)

    fun getTertiaryButton(): LiveData<ButtonData?>

    fun getLoadState(): LiveData<LoadState>
    fun onSaveClicked()

    fun onActionClicked(data: ActionItemData?)

    fun setLoading(loading: Boolean)

    fun setLocation(location: ZomatoLocation)

    fun setSaveEnabled(enabled: Boolean)

    fun isShimmerVisible(): LiveData<Boolean>

    /**
     * It is star-projected, so callers can observe it and add sources but cannot set a value of
     * their own.
     */
    fun getShowShimmer(): MediatorLiveData<*>

    fun getPromptInitModel(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel>

    fun getMergedState(): MediatorLiveData<*>

    fun getSearchBarConfig(): LiveData<SearchBarConfig?>

    fun onBackPressed(): Boolean

    fun getRevealAnimator(): ObjectAnimator?

    fun setRevealAnimator(revealAnimator: ObjectAnimator?)

    fun setTimestamp(timestamp: Long)

    fun getRequestId(): Long

    /**
     * Accepts null, like setPinInfo, so implementations must handle a missing response.
     */
    fun setLocationResponse(response: LocationFromLatLngResponse?)

    fun setPinInfo(pinLocationInfo: PinLocationInfo?)

    fun onStart()

    /**
     * This is a plain Boolean read at call time, not LiveData, so nothing is notified when it
     * changes.
     */
    fun isBusy(): Boolean

    fun setMapFooter(footer: LocationMapFooter)

    fun onCleared2()
}

/*
 * Backs a map screen where the user confirms a location. It mostly hands out LiveData and
 * SingleLiveEvent streams taken from a ConfirmLocationContract repository and forwards UI
 * callbacks back to it. The init block wires each field to a repository stream and derives shimmer
 * and pin values from the load state. It also builds one loading flag, isLoading, from two
 * sources: the repository's addressText load state and a local isFetchingLocation flag. Pin drops,
 * and actions with no matching type, either tell the repository the map is idle or start a
 * LocationDetailsFetcher lookup with this object as the callback. pinState is observed forever
 * from init until onCleared removes that observer, so calls must run in that order.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.application.zomato.R
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCallback
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.utils.ButtonAnimationUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.LocationDetailsFetcher
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkResponse
import com.zomato.library.locations.address.v2.repo.ConfirmLocationContract
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.lifecycle.LiveDataMediator
import com.zomato.lifecycle.LiveDataTransformations
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData

class ConfirmLocationViewModel
constructor(repo: ConfirmLocationContract) : ViewModel(), AddressViewModel, LocationFetchCallback {
    // Timestamp stored by setTimestamp and returned by getRequestId. Zero means none is held.
    // onRetry tracks a glow tap only when this is nonzero, then resets it to 0, so each stored tap
    // is tracked at most once.
    private var glowTapTime: Long = 0
    // Animator handed in through setRevealAnimator. onRetry passes it to
    // ButtonAnimationUtils.stopGlowAnimation.
    private var glowAnimator: ObjectAnimator? = null
    // Written only by setLoading. Nothing in this class reads it.
    var isUserInteracting: Boolean = false
    private val repository: ConfirmLocationContract
    // Title and subtitle pair posted by onBackPressed when it holds back navigation for an unsaved
    // address.
    private val noLocationPopup = SingleLiveEvent<Pair<String, String>>()
    private val changeLocationEvent = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    // Receives LocationFound results and LocationSuggestionSelected models from onActionClicked,
    // and is exposed as getSearchResultEvent.
    private val addressModelEvent = SingleLiveEvent<AddressModel>()
    private val addressResultEvent = SingleLiveEvent<AddressResultModel>()
    // Fired with a null value by the goto_current_location action and exposed as getRawEvent.
    private val goToCurrentLocationEvent = SingleLiveEvent<Void?>()
    private val actionItemEvent: SingleLiveEvent<ActionItemData?>
    private val errorMessageEvent: SingleLiveEvent<String>
    private val finishEvent: SingleLiveEvent<Void?>
    private val editAddressEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
    private val isEnabledLiveData: LiveData<Boolean>
    private val isPinEnabled: LiveData<Boolean>
    private val mapFooter: LiveData<LocationMapFooter>
    private val locationPromptInitModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel>
    private val mapData: LiveData<MapData?>
    private val mapBounds: LiveData<LatLngBounds?>
    override val snappingConfig: LiveData<ZomatoLocation.SnappingConfig>
    private val primaryButton: LiveData<ButtonData>
    private val secondaryButton: LiveData<ButtonData?>
    private val searchBarConfig: MediatorLiveData<SearchBarConfig?>
    private val apiEvent: SingleLiveEvent<AddressNetworkResponse?>
    private val toolbarState: LiveData<Int>
    private val confirmButton: LiveData<ButtonData?>
    private val isConfirmEnabled: LiveData<Boolean?>
    private val latLng: LiveData<ZLatLng?>
    private val refreshEvent: SingleLiveEvent<Void?>
    private val loadState: LiveData<LoadState>
    private val showShimmer: MediatorLiveData<Boolean>
    private val centerLatLng: LiveData<ZLatLng?>
    private val poiList: LiveData<MutableList<POIData>>
    private val isFooterVisible: LiveData<Boolean>
    private val isShimmerVisible: MediatorLiveData<Boolean?>
    private val pinState: MediatorLiveData<Int?>
    // An observer that does nothing. A MediatorLiveData observes its sources only while it has an
    // active observer, so holding this observer from init to onCleared keeps pinState, and the
    // isShimmerVisible chain under it, updating even when no view is observing.
    private val pinStateHolder = Observer<Int?> { }
    private val isLoading: MediatorLiveData<Boolean>
    // True while a LocationDetailsFetcher request started by this class is running.
    // onLocationFound and onLocationFetchFailed set it back to false. It is also one of
    // isLoading's two sources.
    private val isFetchingLocation: MutableLiveData<Boolean>
    private val titleText: LiveData<String>
    private val subtitleText: LiveData<String?>
    private val message: LiveData<MessageData>
    private val headerInfo: LiveData<HeaderInfo?>
    private val bottomMessageData: LiveData<MessageData?>
    private val headerData: LiveData<TextData>

    init {
        repository = repo
        actionItemEvent = repo.actionEvent
        errorMessageEvent = SingleLiveEvent<String>()
        finishEvent = repo.backEvent
        editAddressEvent = SingleLiveEvent<LocationSearchActivityStarterConfig>()
        isEnabledLiveData = repo.pendingState
        isPinEnabled = repo.footerData
        mapFooter = repo.footer
        locationPromptInitModel = repo.locationPromptModel
        mapData = repo.errorMessage
        mapBounds = repo.mapCenter
        snappingConfig = repo.snappingConfig
        primaryButton = repo.selectedTag
        secondaryButton = repo.secondaryButton
        // The identity map wraps the repository stream in a MediatorLiveData, which is the type
        // this field requires.
        searchBarConfig = LiveDataTransformations.map(repo.searchBarConfig) { config: SearchBarConfig? -> config }
        apiEvent = repo.responseEvent
        toolbarState = repo.pinIcon
        confirmButton = repo.saveButtonState
        isConfirmEnabled = repo.fetchingLocation
        latLng = repo.latLng
        refreshEvent = repo.dismissEvent
        loadState = repo.loadState
        // True only while the repository load state is LOADING. A null state, or any other state,
        // gives false.
        showShimmer = LiveDataTransformations.map(repo.loadState) { state: LoadState? -> state == LoadState.LOADING }
        centerLatLng = repo.initialLatLng
        poiList = repo.poiList
        isFooterVisible = repo.toastMessage
        // Same derivation as showShimmer, but a separate instance. This one feeds pinState and
        // isVisible.
        isShimmerVisible = LiveDataTransformations.map(repo.loadState) { it == LoadState.LOADING }
        LiveDataTransformations.map(repo.loadingVisibility) { value: Int? -> if (value == null) View.VISIBLE else value }
        MutableLiveData<Any?>()
        SingleLiveEvent<Any?>()
        // Gives 5 while the shimmer is visible and 0 otherwise, including when the value is null.
        pinState = LiveDataTransformations.map(isShimmerVisible) { visible: Boolean? -> if (visible == true) 5 else 0 }
        isLoading = MediatorLiveData<Boolean>()
        isFetchingLocation = MutableLiveData<Boolean>()
        titleText = repo.searchState
        subtitleText = repo.tagList
        message = repo.message
        headerInfo = repo.headerInfo
        bottomMessageData = repo.snackbarMessage
        headerData = repo.headerData
        // This load state is the first source that drives isLoading.
        val addressText: MutableLiveData<LoadState> = repository.addressText
        // LOADING gives true. LOADED gives false and may also emit an event chosen by the
        // repository's mapState. FAILED shows the network error and gives false. A null or any
        // other state gives false. Example: LOADED with mapState 2 posts buildSearchConfig(false)
        // on editAddressEvent and leaves isLoading false.
        LiveDataMediator.addSource(isLoading, addressText) { state: LoadState? ->
            var loading = true
            if (state === LoadState.LOADING) {
                loading = true
            }
            else if (state === LoadState.LOADED) {
                loading = false
                val type: Int? = repository.mapState.value
                // This outer test is true when mapState is null or is neither 1 nor 2. Inside it,
                // only 3 or 4 emit a result model. A null value or any other number emits nothing.
                if (type == null || type != 1 && type != 2) {
                    if (type != null && type == 3 || type != null && type == 4) {
                        addressResultEvent.setValue(repository.getResultModel())
                    }
                }
                else {
                    // Reached only when mapState is 1 or 2.
                    editAddressEvent.setValue(repository.buildSearchConfig(false))
                }
            }
            else if (state === LoadState.FAILED) {
                // The error is posted before isLoading drops, so observers of both see the failure
                // in the same pass.
                showNetworkError()
                loading = false
            }
            else {
                loading = false
            }
            // Written once per branch, after any event for that branch has already been posted.
            isLoading.setValue(loading)
        }
        // The second source overwrites isLoading with whichever value arrived last. Starting a
        // fetch therefore shows loading even while addressText is LOADED. Null values are ignored.
        LiveDataMediator.addSource(isLoading, isFetchingLocation) { loading: Boolean? -> if (loading != null) isLoading.setValue(loading) }
        // Paired with the removeObserver call in onCleared. Without that call the observer would
        // outlive this view model.
        LiveDataMediator.observeForever(pinState, pinStateHolder)
    }

    // Returns the repository's footerData stream, not a loading stream built here.
    override fun isLoadingVisible(): LiveData<Boolean> {
        return isPinEnabled
    }

    override fun getMapBounds(): LiveData<LatLngBounds?> {
        return mapBounds
    }

    override fun showPairMessage(data: Pair<String, String>) {
        repository.setLocationPair(data)
    }

    override fun getSearchResultEvent(): SingleLiveEvent<AddressModel> {
        return addressModelEvent
    }

    override fun getProgressValue(): LiveData<Int?> {
        return pinState
    }

    override fun getRevealAnimator(): ObjectAnimator? {
        return this.glowAnimator
    }

    // Once the map is ready, the repository recomputes the address for the current pin.
    override fun onMapReady() {
        repository.refreshAddress()
    }

    // The flag is cleared first so isLoading drops before the error message is shown.
    override fun onLocationFetchFailed() {
        isFetchingLocation.setValue(false)
        showNetworkError()
    }

    override fun getSearchBarConfig(): LiveData<SearchBarConfig?> {
        return searchBarConfig
    }

    // The condition holds when mapState is 1, 2, 3 or 4, and then the repository handles the idle
    // map. For null or any other value, it looks up details for the repository's current location.
    // Example: mapState 5 with a held location sets isFetchingLocation to true, and the answer
    // later arrives in onLocationFound or onLocationFetchFailed.
    override fun onPinDropped() {
        val type: Int? = repository.mapState.value
        if (!(type == null || type != 1 && type != 2) || (type != null && type == 3) || (type != null && type == 4)) {
            repository.onMapIdle()
        }
        else {
            val data = repository.currentLocation
            // With no current location, nothing is fetched and the loading flag stays as it is.
            if (data != null) {
                isFetchingLocation.setValue(true)
                LocationDetailsFetcher.fetchLocationDetails(data, this, this.repository.addressSource, true)
            }
        }
    }

    override fun onEditEnded(identifier: String, text: String) {
        repository.updateAddress(identifier, text, false)
    }

    override fun showError(errorText: String) {
        repository.setHeaderText(errorText)
    }

    override fun getConfirmButton(): LiveData<ButtonData?> {
        return confirmButton
    }

    override fun getSearchActivityEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig> {
        return changeLocationEvent
    }

    override fun getPairEvent(): SingleLiveEvent<Pair<String, String>> {
        return noLocationPopup
    }

    override fun setMapFooter(mapFooter: LocationMapFooter) {
        repository.setMapFooter(mapFooter)
    }

    override fun getTitleText(): LiveData<TextData> {
        return headerData
    }

    override fun getSearchConfigEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig> {
        return editAddressEvent
    }

    override fun onEditStarted(identifier: String, text: String) {
        repository.updateAddress(identifier, text, true)
    }

    // Glow-tap tracking runs only when a timestamp is held and
    // ButtonAnimationUtils.shouldTrackGlowTap accepts it. The animation is stopped on every call.
    override fun onRetry() {
        if (glowTapTime != 0L && ButtonAnimationUtils.shouldTrackGlowTap(glowTapTime)) {
            glowTapTime = 0
            // The button text for the tracking event comes from the primaryButton stream, not from
            // the repository button read below.
            val entry: ButtonData? = this.primaryButton.value
            val name: String = ButtonAnimationUtils.glowTapName.toString()
            val status: String = ButtonAnimationUtils.glowTapStatus.toString()
            ButtonAnimationUtils.trackGlowEvent(
                "GlowTap", "confirm_location", entry?.text, name, status
            )
        }
        ButtonAnimationUtils.stopGlowAnimation(glowAnimator, "confirm_location")
        // The repository's primary button is set back on the repository and its click action is
        // dispatched. A null button dispatches null, which onActionClicked routes to onPinDropped.
        val data: ButtonData? = repository.primaryButton
        repository.setButton(data)
        onActionClicked(if (data != null) data.clickAction else null)
    }

    override fun setSaveEnabled(save: Boolean) {
        repository.setLoading(save)
    }

    override fun onFieldSelectionRequested(tag: String, text: String, value: String) {
        repository.setAddressTagTitle(tag, text)
    }

    // Dispatches on the action type string. A null item, a null type, or a type with no matching
    // branch all fall back to onPinDropped.
    override fun onActionClicked(item: ActionItemData?) {
        val actionType = item?.actionType
        if (item == null || actionType == null) {
            onPinDropped()
        }
        else {
            val event = addressModelEvent
            val repo = repository
            when (actionType) {
                "update_address_model" -> event.setValue(
                    AddressModel.LocationSuggestionSelected(
                        "update_address_model",
                        repo.getInitModel().starterConfig.addAddressModel
                    )
                )
                "update_model_and_save_address" -> event.setValue(
                    AddressModel.LocationSuggestionSelected(
                        "update_model_and_save_address",
                        repo.getInitModel().starterConfig.addAddressModel
                    )
                )
                "save_address" -> repo.hideLoader()
                "change_app_location" -> {
                    // onConfirmClicked runs before the config is built. The config's flag is the
                    // save event's current value, which defaults to false when it is null.
                    repo.onConfirmClicked()
                    changeLocationEvent.setValue(
                        repo.buildSearchConfig(
                            repo.getSaveEvent().value ?: false
                        )
                    )
                }
                "upload_address" -> repo.hideLoader()
                "edit_address" -> editAddressEvent.setValue(repo.buildSearchConfig(false))
                "goto_current_location" -> goToCurrentLocationEvent.setValue(null)
                "show_bottom_prompt" -> {
                    // Only a LocationPrompt payload opens the prompt. Any other payload, or none,
                    // is treated as a pin drop.
                    val prompt = item.actionData as? ZomatoLocation.LocationPrompt
                    if (prompt != null) {
                        repo.showLocationPrompt(prompt)
                    }
                    else {
                        onPinDropped()
                    }
                }
                "confirm_location_proceed_nu_flow" -> {
                    // Starts a fetch only when pendingState is exactly true and a current location
                    // exists. Otherwise this action does nothing, with no fallback.
                    if (repo.pendingState.value == true) {
                        val data: ZomatoLocation? = repo.currentLocation
                        if (data != null) {
                            isFetchingLocation.setValue(true)
                            LocationDetailsFetcher.fetchLocationDetails(
                                data, this,
                                repo.addressSource, true
                            )
                        }
                    }
                }
                else -> onPinDropped()
            }
        }
    }

    override fun getFinishEvent(): SingleLiveEvent<Void?> {
        return finishEvent
    }

    override fun setPinInfo(pinInfo: PinLocationInfo?) {
        repository.setPinInfo(pinInfo)
    }

    override fun getSubtitleText(): LiveData<String?> {
        return subtitleText
    }

    override fun getMapData(): LiveData<MapData?> {
        return mapData
    }

    override fun getErrorText(): LiveData<String> {
        return errorMessageEvent
    }

    override fun getActionEvent(): SingleLiveEvent<ActionItemData?> {
        return actionItemEvent
    }

    override fun setRevealAnimator(animatorViaAddress: ObjectAnimator?) {
        this.glowAnimator = animatorViaAddress
    }

    override fun getHintText(): LiveData<String> {
        return titleText
    }

    override fun getRequestId(): Long {
        return glowTapTime
    }

    /** The screen opened again (not its first launch) while a location is held: the pin's place is fetched again. */
    fun onNonInitialLaunch() {
        // Returns before touching isFetchingLocation, so with no location the loading state stays
        // unchanged.
        val data = repository.currentLocation ?: return
        isFetchingLocation.setValue(true)
        LocationDetailsFetcher.fetchLocationDetails(data, this, this.repository.addressSource, true)
    }

    override fun onSaveClicked() {
        repository.setSearchQuery("current_location")
    }

    override fun getCenterLatLng(): LiveData<ZLatLng?> {
        return centerLatLng
    }

    override fun setLocation(data: ZomatoLocation) {
        repository.onLocationChanged(data)
    }

    override fun getLatLng(): LiveData<ZLatLng?> {
        return latLng
    }

    fun retryLoad() = repository.onLocationRetry()

    override fun getLoadState(): LiveData<LoadState> {
        return loadState
    }

    override fun getPromptInitModel(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel> {
        return locationPromptInitModel
    }

    // The event is posted before the flag clears. Both use setValue, so this callback has to
    // arrive on the main thread, as LiveData requires.
    override fun onLocationFound(data: ZomatoLocation) {
        addressModelEvent.setValue(AddressModel.LocationFound(data))
        isFetchingLocation.setValue(false)
    }

    override fun setLoading(pinStage: Boolean) {
        this.isUserInteracting = pinStage
    }

    // Builds the list in order: the tag list item from the repository, if present, then the tag
    // fields, added only when mapState is 4. The result is empty when neither applies.
    override fun getItems(): List<UniversalRvData> {
        val items = ArrayList<UniversalRvData>()
        val data: UniversalRvData? = repository.addressTagList.value
        if (data != null) {
            items.add(data)
        }
        val type: Int? = repository.mapState.value
        if (type != null && type == 4) {
            items.addAll(repository.tagFields)
        }
        return items
    }

    override fun getShowShimmer(): MediatorLiveData<Boolean> {
        return showShimmer
    }

    override fun setPrimaryButton(button: ButtonData?) {
        repository.onButtonClicked(button)
    }

    override fun getVisibility(): LiveData<Int> {
        return toolbarState
    }

    override fun getMergedState(): MediatorLiveData<Boolean> {
        return isLoading
    }

    override fun isEnabled(): LiveData<Boolean?> {
        return isConfirmEnabled
    }

    override fun isVisible(): LiveData<Boolean?> {
        return isShimmerVisible
    }

    override fun getNetworkEvent(): SingleLiveEvent<AddressNetworkResponse?> {
        return apiEvent
    }

    override fun getResultEvent(): SingleLiveEvent<AddressResultModel> {
        return addressResultEvent
    }

    override fun getTertiaryButton(): LiveData<ButtonData?> {
        return secondaryButton
    }

    override fun getMapFooter(): LiveData<LocationMapFooter> {
        return mapFooter
    }

    override fun getMessage(): LiveData<MessageData> {
        return message
    }

    override fun isExpanded(): LiveData<Boolean> {
        return isEnabledLiveData
    }

    // Returns true, meaning back is consumed, only when mapState is 1 and the repository reports
    // snapping enabled. In that case it posts the unsaved-address title and subtitle. A false
    // result lets the caller close the screen.
    override fun onBackPressed(): Boolean {
        val type: Int? = repository.mapState.value
        val check = type != null && type == 1 && this.repository.isSnappingEnabled()
        if (check) {
            noLocationPopup.setValue(
                Pair(
                    ResourceUtils.getString(R.string.ordersdk_address_not_saved_title),
                    ResourceUtils.getString(R.string.ordersdk_address_not_saved_subtitle)
                )
            )
        }
        return check
    }

    /** The back button: the screen closes unless [onBackPressed] holds it for an unsaved address. */
    fun handleBackClick() {
        // A false result from onBackPressed closes the screen by setting the finish event's value
        // to null.
        if (!onBackPressed()) getFinishEvent().value = null
    }

    override fun onChangeButtonClicked(button: ButtonData) {
        // A fixed string is sent to the repository as header text before the button's click action
        // is dispatched.
        showError("BottomsheetChangeButtonTapped")
        onActionClicked(button.clickAction)
    }

    override fun onCleared() {
        super.onCleared()
        // The repository is reset, and the observer added in init is removed, so neither holds
        // state past this view model.
        repository.reset()
        LiveDataMediator.removeObserver(pinState, pinStateHolder)
    }

    // The new value is sent to the repository as error text. The tag argument is not used.
    override fun onDefaultTagValueChanged(tag: AddressTag, value: String) {
        repository.showErrorText(value)
    }

    // onStartedAddingTag and onEndAddingTag both update the AddressAlias field. The last argument
    // is true when editing starts and false when it ends.
    override fun onEndAddingTag(tag: AddressTag, value: String) {
        repository.updateAddress("AddressAlias", value, false)
    }

    override fun onRightButtonClicked(item: ActionItemData?) {
    }

    override fun onStartedAddingTag(tag: AddressTag, value: String) {
        repository.updateAddress("AddressAlias", value, true)
    }

    override fun onTagChanged(tag: AddressTag, value: Boolean) {
        repository.setSelectedTag(tag, value)
    }

    override fun onTagClickedWhileDisabled() {
        repository.onBackPressed()
    }

    // The search query is set to retry before the location refresh runs.
    override fun onPause() {
        repository.setSearchQuery("retry")
        repository.refreshLocation()
    }

    // The repository retry runs first, then the search query is set to map_drag.
    override fun onResume() {
        repository.onLocationRetry()
        repository.setSearchQuery("map_drag")
    }

    // Picks the message by connectivity: a retry message when a network is available, the
    // no-internet message when it is not.
    fun showNetworkError() {
        val error = if (NetworkUtils.isNetworkAvailable())
            ResourceUtils.getString(R.string.error_try_again)
        else
            ResourceUtils.getString(R.string.emptycases_no_internet)
        errorMessageEvent.setValue(error)
    }

    override fun getErrorMessage(): LiveData<MessageData?> {
        return bottomMessageData
    }

    override fun isBusy(): Boolean {
        return repository.isLocationValid
    }

    override fun isShimmerVisible(): LiveData<Boolean> {
        return isFooterVisible
    }

    override fun onFieldTapped(tag: String) {
        repository.onBackPressed()
    }

    override fun getPoiList(): LiveData<MutableList<POIData>> {
        return poiList
    }

    override fun setLocationResponse(data: LocationFromLatLngResponse?) {
        repository.setLocationResponse(data)
    }

    override fun getRawEvent(): SingleLiveEvent<Void?> {
        return goToCurrentLocationEvent
    }

    override fun getHeaderInfo(): LiveData<HeaderInfo?> {
        return headerInfo
    }

    override fun getUnitEvent(): SingleLiveEvent<Void?> {
        return refreshEvent
    }

    override fun setCenter(data: ZLatLng) {
        repository.setMapLatLng(data)
    }

    // After the location update, the repository's stored action item is replayed through
    // onActionClicked. A null item results in a pin drop.
    override fun onStart() {
        repository.onLocationUpdated()
        val actionItem = repository.actionItem
        onActionClicked(actionItem)
    }

    override fun setTimestamp(timestamp: Long) {
        this.glowTapTime = timestamp
    }

    // Builds the change-location config the same way as the change_app_location action, after save
    // is marked and disabled on the repository.
    override fun onDetach() {
        repository.onSaveClicked()
        repository.setSaveEnabled(false)
        changeLocationEvent.setValue(repository.buildSearchConfig(repository.getSaveEvent().value ?: false))
    }

    override fun onCleared2() {
        editAddressEvent.setValue(repository.buildSearchConfig(false))
    }

    // Ignores modelClass and always returns a ConfirmLocationViewModel built on the given
    // repository. The cast to T holds only when the requested class is ConfirmLocationViewModel or
    // one of its supertypes.
    class Factory
    constructor(val addressRepo: ConfirmLocationContract) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ConfirmLocationViewModel(addressRepo) as T
        }
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}

package com.zomato.library.locations.address.v2.repo

import android.os.Handler
import android.os.Looper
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
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkResponse
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData
import retrofit2.Call

/**
 * State of the confirm-a-pin screen: where the pin stands, the location it resolved to, the
 * GPS snapping rule that applies, and the load state of the server calls. As the screen's
 * [ConfirmLocationContract] it holds what the screen shows and takes the user's edits.
 */
class ConfirmLocationRepo(@get:JvmName("initModelValue") val initModel: ConfirmLocationFragment.InitModel) : ConfirmLocationContract {

    private val handler = Handler(Looper.getMainLooper())

    val loadStateLD = MutableLiveData<LoadState>()

    /** The same load state, under the name the shared runnables use. */
    val loadStateLiveData: MutableLiveData<LoadState> get() = loadStateLD
    val snappingConfigLD = MutableLiveData<ZomatoLocation.SnappingConfig>()
    val predictedAddressAppliedLD = MutableLiveData<Boolean>()
    val mapLatLngLD = MutableLiveData<ZLatLng>()
    val locationLD = MutableLiveData<ZomatoLocation?>()
    val footerLD = MutableLiveData<ZomatoLocation?>()
    val confirmEnabledLD = MutableLiveData<Boolean>()

    /** The server call predicting the user's address, while it runs. */
    var predictedAddressCall: Call<*>? = null

    private var pinnedLocation: ZomatoLocation? = null
    private var snappingChecked = false

    fun getHandler(): Handler = handler

    /** The location the user pinned (or that was pinned for them), if any. */
    fun getPinnedLocation(): ZomatoLocation? = pinnedLocation

    /** Snapping applies only when the server sent rules for adding an address. */
    override fun isSnappingEnabled(): Boolean =
        !LocationKitUtils.getInstance().locationState.gpsSnappingConfig?.addAddressConfig.isNullOrEmpty()

    fun resetSnappingState() {
        snappingChecked = false
        snappingConfigLD.value = null
    }

    fun onSnappingChecked() {
        snappingChecked = true
    }

    /** Forgets the pin and the location it resolved to, so the map starts over. */
    fun resetMapState() {
        pinnedLocation = null
        locationLD.value = null
    }

    /** Moves the pin to [latLng]; [isPinned] keeps [location] as the pinned location. */
    fun updateLocation(latLng: ZLatLng, location: ZomatoLocation?, isPinned: Boolean) {
        mapLatLngLD.value = latLng
        locationLD.value = location
        if (isPinned) pinnedLocation = location
    }

    /** The footer shows the location the pin resolved to. */
    fun updateFooter() {
        footerLD.value = locationLD.value
    }

    /** Confirming is possible once the pin resolved to a location. */
    fun updateButtons() {
        confirmEnabledLD.value = locationLD.value != null
    }

    // ---------------------------------------------------------------- the screen's state

    private val fieldValues = LinkedHashMap<String, String>()
    private val selectedTags = LinkedHashSet<AddressTag>()
    private val footerMutable = MutableLiveData<LocationMapFooter>()
    private val latLngLD = MutableLiveData<ZLatLng?>()
    private var searchSource = DEFAULT_SOURCE

    /** The place the pin stands on now: the last location the map reported. */
    override var currentLocation: ZomatoLocation? = null
        private set

    /** The pending click action, run again when the screen starts. */
    override var actionItem: ActionItemData? = null
        private set

    /** What the pin's place told about itself, kept for the address being saved. */
    var pinLocationInfo: PinLocationInfo? = null
        private set

    override val addressText = MutableLiveData<LoadState>()
    override val tagList = MutableLiveData<String?>()
    override val searchBarConfig: LiveData<SearchBarConfig> = MutableLiveData()
    override val selectedTag = MutableLiveData<ButtonData>()
    override val backEvent = SingleLiveEvent<Void?>()
    private val saveEvent = MutableLiveData(false)
    override val searchState = MutableLiveData<String>()
    override val mapCenter = MutableLiveData<LatLngBounds?>()
    override val saveButtonState = MutableLiveData<ButtonData?>()
    override val toastMessage = MutableLiveData<Boolean>()
    override val pendingState = MutableLiveData<Boolean>()
    override val actionEvent = SingleLiveEvent<ActionItemData?>()
    override val snappingConfig: LiveData<ZomatoLocation.SnappingConfig> get() = snappingConfigLD
    override val initialLatLng: LiveData<ZLatLng?> = MutableLiveData(initModel.starterConfig.zomatoLocation?.latLng)
    override val mapLatLng: LiveData<ZLatLng> get() = mapLatLngLD
    override val loadState: LiveData<LoadState> get() = loadStateLD
    override val locationPromptModel = MutableLiveData<UpdateLocationPromptFragment.LocationPromptInitModel>()
    override val loadingVisibility = MutableLiveData<Int?>()
    override val headerData = MutableLiveData<TextData>()
    override val errorMessage = MutableLiveData<MapData?>()
    override val dismissEvent = SingleLiveEvent<Void?>()
    override val pinIcon: LiveData<Int> = MutableLiveData()
    override val fetchingLocation: LiveData<Boolean?> = MutableLiveData()
    override val responseEvent = SingleLiveEvent<AddressNetworkResponse?>()
    override val secondaryButton: LiveData<ButtonData?> = MutableLiveData()
    override val footer: LiveData<LocationMapFooter> get() = footerMutable
    override val message: LiveData<MessageData> = MutableLiveData()
    override val footerData = MutableLiveData<Boolean>()
    override val snackbarMessage = MutableLiveData<MessageData?>()
    override val addressTagList = MutableLiveData<UniversalRvData?>()
    override val poiList: LiveData<MutableList<POIData>> = MutableLiveData()
    override val headerInfo: LiveData<HeaderInfo?> = MutableLiveData()
    override val mapState = MutableLiveData<Int?>()
    override val latLng: LiveData<ZLatLng?> get() = latLngLD

    /** The confirm screen asks for no tag fields; those belong to the save-address form. */
    override val tagFields: List<AddressTagField> = emptyList()

    override val isLocationValid: Boolean
        get() = currentLocation != null

    override val primaryButton: ButtonData?
        get() = selectedTag.value

    override val hasChanges: Boolean
        get() = fieldValues.isNotEmpty() || selectedTags.isNotEmpty()

    /** Where the details of the pin's place are asked from, as the last search query named it. */
    override val addressSource: String
        get() = searchSource

    override fun getInitModel(): ConfirmLocationFragment.InitModel = initModel

    override fun getSaveEvent(): MutableLiveData<Boolean> = saveEvent

    override fun getResultModel(): AddressResultModel? = (pinnedLocation ?: currentLocation)?.let { AddressResultModel(it) }

    // ---------------------------------------------------------------- the screen's actions

    /** Starts over from the location the screen was opened on. */
    override fun initialize() {
        resetSnappingState()
        resetMapState()
        initModel.starterConfig.zomatoLocation?.let { onLocationChanged(it) }
    }

    override fun onLocationChanged(zomatoLocation: ZomatoLocation) {
        currentLocation = zomatoLocation
        latLngLD.value = zomatoLocation.latLng
        updateLocation(zomatoLocation.latLng, zomatoLocation, false)
        updateFooter()
        updateButtons()
    }

    override fun setMapLatLng(latLng: ZLatLng) {
        mapLatLngLD.value = latLng
    }

    /** The map is up: whether GPS snapping applies is checked on the handler. */
    override fun onMapReady() {
        handler.post(ConfirmLocationTask(this, 0))
    }

    override fun onMapIdle() = onMapReady()

    override fun onLocationUpdated() {
        currentLocation?.let { onLocationChanged(it) }
    }

    override fun onLocationRetry() {
        if (loadStateLD.value == LoadState.FAILED) onMapReady()
    }

    override fun refreshAddress() {
        updateFooter()
        updateButtons()
    }

    /** Stops a prediction still running; the pin's place is asked for again when the screen is back. */
    override fun refreshLocation() {
        predictedAddressCall?.cancel()
        predictedAddressCall = null
    }

    override fun setSearchQuery(query: String) {
        searchSource = query
    }

    override fun setSaveEnabled(isSaveEnabled: Boolean) {
        saveEvent.value = isSaveEnabled
    }

    /** The user confirmed the pin: its place is the one to save. */
    override fun onConfirmClicked() {
        pinnedLocation = currentLocation
        saveEvent.value = true
    }

    override fun onSaveClicked() {
        pinnedLocation = currentLocation
    }

    override fun hideLoader() {
        loadStateLD.value = LoadState.LOADED
    }

    override fun setLoading(enable: Boolean?) {
        footerData.value = enable == true
    }

    override fun onBackPressed() {
        backEvent.value = null
    }

    override fun setMapFooter(mapFooter: LocationMapFooter) {
        footerMutable.value = mapFooter
    }

    override fun setPinInfo(pinLocationInfo: PinLocationInfo?) {
        this.pinLocationInfo = pinLocationInfo
    }

    override fun setLocationResponse(response: LocationFromLatLngResponse?) {
        addressText.value = if (response != null) LoadState.LOADED else LoadState.FAILED
    }

    override fun showLocationPrompt(locationPrompt: ZomatoLocation.LocationPrompt?) {
        locationPromptModel.value = UpdateLocationPromptFragment.LocationPromptInitModel(locationPrompt?.type)
    }

    override fun updateAddressText(addressText: Pair<String, String>) = setLocationPair(addressText)

    /** A message for the user: a title and a line under it. */
    override fun setLocationPair(pair: Pair<String, String>) {
        searchState.value = pair.first
        tagList.value = pair.second
    }

    override fun setHeaderText(text: String) {
        headerData.value = TextData(text)
    }

    override fun showErrorText(pinError: String) {
        snackbarMessage.value = MessageData(message = pinError)
    }

    /** A field's text while the user edits it ([isDefault]: the edit is still going on). */
    override fun updateAddress(icon: String, title: String, isDefault: Boolean) {
        fieldValues[icon] = title
        pendingState.value = isDefault
    }

    override fun setAddressTagTitle(title: String, icon: String) {
        fieldValues[title] = icon
    }

    override fun setSelectedTag(tag: AddressTag, isSelected: Boolean) {
        if (isSelected) selectedTags.add(tag) else selectedTags.remove(tag)
    }

    override fun setButton(buttonData: ButtonData?) {
        buttonData?.let { selectedTag.value = it }
    }

    /** A tapped button's action is kept to run again when the screen starts. */
    override fun onButtonClicked(buttonData: ButtonData?) {
        actionItem = buttonData?.clickAction
        setButton(buttonData)
    }

    /** The search opened from here starts on the pin's place and carries the address being made. */
    override fun buildSearchConfig(isSearchEnabled: Boolean): LocationSearchActivityStarterConfig =
        initModel.starterConfig.copy(
            zomatoLocation = currentLocation ?: initModel.starterConfig.zomatoLocation,
            shouldShowEntities = isSearchEnabled,
            addAddressModel = getResultModel(),
        )

    override fun reset() {
        handler.removeCallbacksAndMessages(null)
        refreshLocation()
    }

    /** Loads the screen again from the location it was opened on. */
    fun reload() = initialize()

    companion object {
        const val DEFAULT_SOURCE = "confirm_location"
    }
}

/*
 * Drives the new-user location page through LiveData that the fragment observes. handleAction
 * starts the first load, reloadPage fetches the page for a point, and showPage spreads it over the
 * map, header, rows and bottom button. Choosing a place stores its point in the SavedStateHandle,
 * which later loads read. A search pick then reloads the page, while a list pick only updates the
 * chosen place. Confirming uploads the chosen place and ends in a navigation or toast event, and
 * pageJob keeps only the newest page load running.
 */
package com.zomato.library.locations.newuser.ui.fragments.viewmodel.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.address.v2.rv.renderers.LifecycleAwareLocationRenderer
import com.zomato.library.locations.address.v2.rv.renderers.LocationRenderer
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.library.locations.newuser.repo.address.UploadManagerAddressRepo
import com.zomato.library.locations.newuser.repo.newuserlocation.NewUserLocationRepoImpl
import com.zomato.library.locations.newuser.repo.newuserlocation.models.GetPageDataResponse
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.NewUserLocationViewModel
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.state.NewUserLocationState
import com.zomato.library.locations.newuser.utils.tracking.NewUserLocationTrackerImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Loads the page for the device's point (or the point chosen before the page was rebuilt), lets
 * the user choose a place nearby or through the search, and saves the chosen place when the
 * bottom button's "confirm_location" action runs; any other click action goes to the page.
 */
class NewUserLocationViewModelImpl(
    private val locationRepo: NewUserLocationRepoImpl,
    private val uploadRepo: UploadManagerAddressRepo,
    private val initConfig: NewUserLocationInitConfig,
    private val tracker: NewUserLocationTrackerImpl,
    private val savedState: SavedStateHandle,
) : NewUserLocationViewModel(), LocationRenderer.Interaction, LifecycleAwareLocationRenderer.Interaction {

    private val mapData = MutableLiveData<GetPageDataResponse.PageData.MapSection>()
    private val overlayState = MutableLiveData(false)
    private val rvItems = MutableLiveData<List<UniversalRvData>>()
    private val bottomButtonState = MutableLiveData(NewUserLocationState())
    private val addressHeaderData = MutableLiveData<GetPageDataResponse.PageData.AddressHeader>()
    private val pageState = MutableLiveData<PageState>()
    private val actionEvent = SingleLiveEvent<ActionItemData>()
    private val navigationEvent = SingleLiveEvent<ZomatoLocation>()
    private val toastEvent = SingleLiveEvent<String>()
    private val scrollToPositionEvent = SingleLiveEvent<Int?>()
    /**
     * The place the bottom button confirms. It is reset from the map section on each load and set
     * by list taps.
     */
    private val chosenLocation = MutableLiveData<ZomatoLocation?>()
    /**
     * The running page load, cancelled when a newer one starts so an older response cannot
     * overwrite the newer page.
     */
    private var pageJob: Job? = null
    private val uiState = UiState(
        mapData, overlayState, rvItems, bottomButtonState, addressHeaderData, pageState,
        actionEvent, navigationEvent, toastEvent, scrollToPositionEvent
    )

    override fun getUiState(): UiState = uiState

    override fun getSnippetInteraction(): LocationRenderer.Interaction = this

    override fun getAddressInteraction(): LifecycleAwareLocationRenderer.Interaction = this

    override fun getChosenLocation(): LiveData<ZomatoLocation?> = chosenLocation

    override fun handleAction(action: Action) {
        // Without isReload a load runs only once: any page state already set (loading, shown or
        // failed) means the page was started, as when the view is rebuilt over the same view
        // model.
        if (!action.isReload && pageState.value != null) return
        // Uses the point saved by an earlier pick; if there is none, null makes reloadPage fall
        // back to the device's fix.
        reloadPage(PageLoadData(savedState.get<ZLatLng>(KEY_LAT_LNG)))
    }

    /** Loads the page for the load's point, or for the device's point when it has none. */
    override fun reloadPage(data: PageLoadData) {
        // For example, a retry after the device had no fix carries a null latLng, so the device is
        // asked again.
        val latLng = data.latLng ?: locationRepo.getDeviceLatLng()
        if (latLng == null) {
            // With no point at all, the error keeps this same load data as its retry, so tapping
            // the error asks the device again.
            pageState.value = PageState(false, ResourceUtils.getString(R.string.device_location_not_enabled), data)
            return
        }
        // Recorded before the fetch, so getLocationData can build a place from the point while
        // loading or after a failure.
        uiState.latLng = latLng
        pageState.value = PageState(true)
        overlayState.value = true
        // Cancelling before replacing stops two loads from racing, where the slower one would
        // overwrite the newer page.
        pageJob?.cancel()
        pageJob = viewModelScope.launch {
            val response = try {
                locationRepo.getPageData(latLng)
            } catch (e: Exception) {
                null
            }
            // Cancellation arrives as an exception that the catch above turns into null. This
            // check keeps a cancelled load from touching the overlay or page state.
            if (!isActive) return@launch
            overlayState.value = false
            val page = response?.pageData
            // A page counts only when the status is exactly "success" and page_data is present. A
            // success without page data also fails.
            if (response?.status != "success" || page == null) {
                // Shows the server's message when it sent one, else a generic text, and the retry
                // reloads this exact point.
                pageState.value = PageState(false, response?.message ?: networkErrorText(), PageLoadData(latLng))
                return@launch
            }
            showPage(page)
        }
    }

    private fun showPage(page: GetPageDataResponse.PageData) {
        // A missing section keeps the previous map and header values rather than clearing them.
        page.mapSection?.let { mapData.value = it }
        page.addressHeader?.let { addressHeaderData.value = it }
        // Unlike the map data, the chosen place is reset on every load, to null when the map
        // section or its location is missing.
        chosenLocation.value = page.mapSection?.location
        val items = ArrayList<UniversalRvData>()
        // The first row is always the chosen-place header, so nearby places start at position 1.
        items.add(LifecycleAwareLocationRenderer.ChosenLocationData(ResourceUtils.getString(R.string.new_user_location_chosen_header)))
        page.locations?.forEach { items.add(LocationRenderer.LocationData(it)) }
        rvItems.value = items
        bottomButtonState.value = NewUserLocationState(chosenLocation.value, page.bottomButton, false)
        pageState.value = PageState(false)
    }

    /**
     * A tap on a nearby row counts as a list pick, not a search pick.
     */
    override fun onLocationClicked(location: ZomatoLocation) = onLocationSelected(location, Flag(false))

    /** A place from the search moves the page to it; one from the list only becomes the chosen place. */
    override fun onLocationSelected(location: ZomatoLocation, flag: Flag) {
        // Stored first, so a later handleAction or a rebuilt view model loads at this place's
        // point.
        savedState[KEY_LAT_LNG] = location.latLng
        tracker.trackLocation(null, initConfig, location)
        if (flag.fromSearch) {
            // A place from the search may be far from the current point, so the whole page is
            // fetched for it.
            reloadPage(PageLoadData(location.latLng))
            return
        }
        chosenLocation.value = location
        // copy keeps the button data and the loading flag, changing only the place.
        bottomButtonState.value = currentState().copy(location = location)
        // Brings the list back to its top, where the chosen-place header sits.
        scrollToPositionEvent.value = 0
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        // Only confirm is handled here; other actions, such as opening the search, go to the page
        // through actionEvent.
        if (clickAction.actionType == ACTION_CONFIRM_LOCATION) confirmLocation() else actionEvent.value = clickAction
    }

    private fun confirmLocation() {
        val state = currentState()
        // With no chosen place there is nothing to confirm, and a tap while a confirm is running
        // is ignored.
        val location = state.location ?: return
        if (state.isLoading) return
        // Set before launching so repeat taps stop at the check above.
        bottomButtonState.value = state.copy(isLoading = true)
        viewModelScope.launch {
            val error = try {
                uploadRepo.uploadAddress(location)
            } catch (e: Exception) {
                // A thrown failure becomes a text: the try-again text when the network is
                // available, the no-internet text otherwise.
                networkErrorText()
            }
            // Reads the state again rather than reusing it, since a page load or a pick may have
            // changed it meanwhile.
            bottomButtonState.value = currentState().copy(isLoading = false)
            // A null error means the place was saved, so the page closes with it; otherwise the
            // reason is shown.
            if (error != null) toastEvent.value = error else navigationEvent.value = location
        }
    }

    /**
     * For example, with no place chosen while the page shows 12.9, 77.6, the result is a new
     * location with only lat 12.9 and lon 77.6 set.
     */
    override fun getLocationData(): ZomatoLocation = chosenLocation.value ?: ZomatoLocation().apply {
        lat = uiState.latLng?.latitude
        lon = uiState.latLng?.longitude
    }

    override fun currentState(): NewUserLocationState = bottomButtonState.value ?: NewUserLocationState()

    private fun networkErrorText(): String = ResourceUtils.getString(
        if (NetworkUtils.isNetworkAvailable()) R.string.error_try_again else R.string.emptycases_no_internet
    )

    companion object {
        const val ACTION_CONFIRM_LOCATION = "confirm_location"
        // Saved-state key for the point of the last chosen place.
        private const val KEY_LAT_LNG = "lat_lng"
    }
}

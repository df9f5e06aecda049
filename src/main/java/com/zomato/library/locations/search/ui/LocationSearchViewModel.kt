package com.zomato.library.locations.search.ui

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper
import com.zomato.android.zcommons.recyclerview.RvItemData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.db.ZLocationDAO
import com.zomato.library.locations.search.api.LocationSearchResponse
import com.zomato.library.locations.search.api.LocationSearchService
import com.zomato.library.locations.search.model.AddressSearchViewModel
import com.zomato.library.locations.search.model.AddressesCallback
import com.zomato.library.locations.search.recyclerview.data.CurrentLocationItemDataV2
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.library.locations.useraddress.UserAddressesResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

/**
 * The location search screen's state: saved addresses, search hits, the "use current location"
 * row, and where a pick leads. Search and reverse geocoding go to the backend.
 */
class LocationSearchViewModel @JvmOverloads constructor(
    val starterConfig: LocationSearchActivityStarterConfig = LocationSearchActivityStarterConfig(),
    private val service: LocationSearchService = RetrofitHelper.createService(LocationSearchService::class.java, "Zomato"),
    private val recentStore: ZLocationDAO? = null,
) : AddressSearchViewModel() {

    /** Screens the search opens. */
    sealed class LocationSearchEvent {
        class ShowConfirmLocation(val initModel: ConfirmLocationFragment.InitModel) : LocationSearchEvent()
        class ShowNewUserLocation(val source: String?) : LocationSearchEvent()
        object ShowAddressForm : LocationSearchEvent()
    }

    /** Moves inside the search screen. */
    sealed class LocationSearchNavigation {
        class ShowLocation(val data: ZomatoLocation) : LocationSearchNavigation()
    }

    class Factory(private val starterConfig: LocationSearchActivityStarterConfig, private val recentStore: ZLocationDAO?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LocationSearchViewModel(starterConfig, recentStore = recentStore) as T
    }

    /** The screen whose search config this search runs with. */
    fun interface SearchHost {
        fun getSearchConfig(): LocationSearchActivityStarterConfig
    }

    val tracker: LocationTrackerImpl? = LocationTrackerImpl
    val searchHost = SearchHost { starterConfig }
    /** How many places the last search found. */
    var lastResultCount = 0

    fun getPageSource(): String = "location_search"

    fun getSearchSource(): String? = starterConfig.source?.source

    val searchQuery = MutableLiveData<String?>()
    val curatedItems = MediatorLiveData<CuratedData>()
    val errorEvent = SingleLiveEvent<String?>()
    val showLoaderEvent = SingleLiveEvent<Boolean>()
    val addressResultEvent = SingleLiveEvent<Pair<AddressResultModel, ResultType>>()
    val locationResultEvent = SingleLiveEvent<Pair<ZomatoLocation, ResultType>>()
    val navigationEvent = SingleLiveEvent<LocationSearchEvent?>()
    /** The device's point, with its place ready to confirm on the map (null where the backend knows no place). */
    val currentLocationEvent = SingleLiveEvent<Pair<ConfirmLocationFragment.InitModel?, Location>>()

    private var searchHits: List<ZomatoLocation> = emptyList()
    private var recentLocations: List<ZomatoLocation> = emptyList()
    private var currentLocationRow = CurrentLocationItemDataV2()
    private var searchJob: Job? = null

    init {
        curatedItems.addSource(addressesLiveData) { curate(false) }
    }

    /** Loads the recent locations and the address book; the address rows show once [AddressesCallback] has filled it. */
    fun fetchData() {
        curate(false)
        if (starterConfig.showRecentLocation && recentStore != null) {
            viewModelScope.launch {
                recentLocations = recentStore.getAllLocations()
                curate(false)
            }
        }
        if (!starterConfig.showSavedLocations) return
        loadStateLiveData.value = Pair(1, LoadState.LOADING)
        val callback = AddressesCallback(this)
        service.getUserAddresses().enqueue(object : APICallback<UserAddressesResponse>() {
            override fun onResponseImpl(call: Call<UserAddressesResponse>, response: Response<UserAddressesResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null) callback.onSuccess(body) else callback.onFailure(null)
            }

            override fun onFailureImpl(call: Call<UserAddressesResponse>, t: Throwable) = callback.onFailure(t)
        })
    }

    /** A new query replaces the running search; an empty one brings the addresses back. */
    fun onQueryChanged(query: String) {
        if (query == searchQuery.value.orEmpty()) return
        searchQuery.value = query
        searchJob?.cancel()
        if (query.isBlank()) {
            showLoaderEvent.value = false
            searchHits = emptyList()
            curate(true)
            return
        }
        searchJob = viewModelScope.launch {
            showLoaderEvent.value = true
            val lastLocation = LocationKitUtils.getInstance().locationState.lastLocation
            val response = call { service.search(query.trim(), lastLocation?.latitude, lastLocation?.longitude) }
            showLoaderEvent.value = false
            searchHits = response?.locations.orEmpty()
            lastResultCount = searchHits.size
            curate(true)
        }
    }

    /** The device's point is looked up on the backend; the place found is confirmed on the map before it is picked. */
    fun onCurrentLocationClicked(location: Location?) {
        if (location == null) {
            errorEvent.value = ResourceUtils.getString(R.string.device_location_not_enabled)
            return
        }
        currentLocationRow = CurrentLocationItemDataV2(isDetectingLocation = true)
        curate(false)
        viewModelScope.launch {
            val response = call { service.reverseGeocode(location.latitude, location.longitude) }
            val place = response?.locations?.firstOrNull()
            currentLocationRow = CurrentLocationItemDataV2(subtitle = place?.displayTitle)
            curate(false)
            currentLocationEvent.value = Pair(place?.let { ConfirmLocationFragment.InitModel(starterConfig.copy(zomatoLocation = it)) }, location)
        }
    }

    /** The device's fix becomes the app's last known point (searches are biased to it). */
    fun onLocationReceived(location: Location?, isFromGPS: Boolean) {
        if (location != null) LocationKitUtils.getInstance().locationState.lastLocation = location
    }

    /** A saved address is handed out with its address; a search hit as a location. */
    fun onLocationSelected(itemData: LocationItemData) {
        val address = itemData.userAddress
        val location = itemData.zomatoLocation ?: return
        if (address != null) {
            addressResultEvent.value = Pair(AddressResultModel(location, address), ResultType.EXTERNAL)
        } else {
            locationResultEvent.value = Pair(location, ResultType.EXTERNAL)
        }
    }

    fun onAddAddressClicked() {
        navigationEvent.value = LocationSearchEvent.ShowAddressForm
    }

    /** A failed answer shows its message; a call that did not go through shows the network error (a replaced search shows nothing). */
    private suspend fun call(block: suspend () -> LocationSearchResponse): LocationSearchResponse? {
        val response = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorEvent.value = ResourceUtils.getString(R.string.error_try_again)
            return null
        }
        if (response.status != "success") {
            errorEvent.value = response.message ?: ResourceUtils.getString(R.string.error_try_again)
            return null
        }
        return response
    }

    /** The current-location row, saved addresses and recent locations while no query is typed, else the search hits. */
    private fun curate(scrollToTop: Boolean) {
        val list = ArrayList<RvItemData>()
        if (searchQuery.value.isNullOrBlank()) {
            if (starterConfig.showCurrentLocation) list.add(currentLocationRow)
            if (starterConfig.showSavedLocations) {
                val lambda = CurateAddressesLambda(this)
                addressesLiveData.value.orEmpty().forEachIndexed { position, address -> list.add(lambda(position, address)) }
            }
            if (starterConfig.showRecentLocation) {
                recentLocations.forEachIndexed { position, location ->
                    list.add(LocationItemData(location, identifier = "recent_${location.entityId}", position = position))
                }
            }
        } else {
            searchHits.forEachIndexed { position, location ->
                list.add(LocationItemData(location, identifier = location.entityName, position = position))
            }
        }
        curatedItems.value = CuratedData(list, scrollToTop)
    }

    /** The row of a saved address at [position] of the list. */
    fun createAddressItem(position: Int, address: UserAddress): RvItemData =
        LocationItemData(ZomatoLocationDataMapper.toZomatoLocation(address), userAddress = address, identifier = address.id.toString(), position = position)
}

package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.search.api.LocationSearchService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The map panel's pin: the place the backend finds under it once the map settles. A new fetch
 * replaces the running one; a move clears the place until the next fetch.
 */
class LocationMapViewModel @JvmOverloads constructor(
    private val service: LocationSearchService = RetrofitHelper.createService(LocationSearchService::class.java, "Zomato"),
) : ViewModel() {

    val pinLocation = MutableLiveData<ZomatoLocation?>()
    val locationLD: MutableLiveData<ZomatoLocation?>
        get() = pinLocation

    /** The place the map opened on; dropped when the user moves the map before it first settles. */
    val mapData = MutableLiveData<ZomatoLocation?>()
    val errorText = SingleLiveEvent<String?>()
    private var fetchJob: Job? = null

    fun fetchPinLocation(latLng: ZLatLng) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            val response = try {
                service.reverseGeocode(latLng.latitude, latLng.longitude)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorText.value = ResourceUtils.getString(R.string.error_try_again)
                return@launch
            }
            val place = response.locations?.firstOrNull()
            if (response.status != "success" || place == null) {
                errorText.value = response.message ?: ResourceUtils.getString(R.string.error_try_again)
                return@launch
            }
            pinLocation.value = place
        }
    }
}

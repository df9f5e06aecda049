package com.zomato.library.locations.address.v2.repo

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import retrofit2.Call

/**
 * State of the confirm-a-pin screen: where the pin stands, the location it resolved to, the
 * GPS snapping rule that applies, and the load state of the server calls.
 */
class ConfirmLocationRepo(val initModel: ConfirmLocationFragment.InitModel) {

    private val handler = Handler(Looper.getMainLooper())

    val loadStateLD = MutableLiveData<LoadState>()
    val snappingConfigLD = MutableLiveData<ZomatoLocation.SnappingConfig?>()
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
    fun isSnappingEnabled(): Boolean =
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
}

package com.zomato.crystal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The tracking page's map header: whether the map shows and takes gestures, where it centres, the
 * offers it reveals, and the actions tapped on it (handed to the page).
 */
class CrystalTopViewModel : ViewModel(), CrystalViewModel {
    override val actionSuccessLiveData = MutableLiveData<Boolean>()

    /** The order (tab) the page tracks, its restaurant and the state it is in, for the header's events. */
    var tabId: String = ""
    var resId: String = ""
    private var orderState: String? = null
    /** The radar's size in px, when the server sets one. */
    private val radarSizeLiveData = MutableLiveData<Int?>()

    fun getOrderState(): String? = orderState

    fun setOrderState(state: String?) {
        orderState = state
    }

    fun getRadarSizeLiveData(): MutableLiveData<Int?> = radarSizeLiveData

    /** The page sheet's scroll offset in px, which places the offers over the map. */
    private val offsetLiveData = MutableLiveData<Int?>()
    fun getOffsetLiveData(): MutableLiveData<Int?> = offsetLiveData

    /** Set once the offers came out over the map. */
    var offersShown = false
    fun onOffersShown() {
        offersShown = true
    }

    val mapVisibilityLiveData = MutableLiveData<Boolean?>()
    val mapInteractionLiveData = MutableLiveData<Boolean?>()
    /** True while something (the radar) lies over the map and keeps touches off it. */
    val mapOverlayLiveData = MutableLiveData<Boolean?>()
    /** The map's centre and its bottom padding in px. */
    val mapDataLiveData = MutableLiveData<Pair<LatLng?, Int?>?>()
    val offersLiveData = MutableLiveData<CrystalOffersData?>()
    /** The map's data: the customer's place, which the customer-location button centres on. */
    val crystalMapLiveData = MutableLiveData<com.zomato.crystal.data.CrystalMapData?>()

    /** Centres the map on the customer ([latitude], [longitude]; blank when unknown), keeping its padding. */
    fun onCustomerLocationClicked(latitude: String, longitude: String) {
        val lat = latitude.toDoubleOrNull() ?: return
        val lon = longitude.toDoubleOrNull() ?: return
        mapDataLiveData.value = Pair(LatLng(lat, lon), mapDataLiveData.value?.second)
    }
    val actionLiveData = MutableLiveData<ActionItemData?>()

    /** The map takes gestures again once the offers are out. */
    fun onOffersAnimationFinished() {
        mapInteractionLiveData.value = true
    }

    /** How far the page's sheet over the map has scrolled: its offset and the fraction of its range. */
    val scrollLiveData = MutableLiveData<Pair<Float, Float>>()

    fun handleScroll(offset: Float, fraction: Float) {
        scrollLiveData.value = offset to fraction
        offsetLiveData.value = offset.toInt()
    }

    /** The v3 page's top listener hands the same scroll under this name. */
    override fun u3(f: Float, f2: Float) = handleScroll(f, f2)

    /** The timeline items' states by item id, as the last explorer update set them. */
    val explorerTimelineStatesLiveData = MutableLiveData<Map<String, String>?>()

    fun updateExplorerTimelineStates(data: UpdateExplorerTimelineStatesActionData) {
        explorerTimelineStatesLiveData.value = data.states
    }

    fun handleActionItem(actionItemData: ActionItemData?) {
        actionLiveData.value = actionItemData
    }
}

package com.zomato.crystal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The tracking page's map header: whether the map shows and takes gestures, where it centres, the
 * offers it reveals, and the actions tapped on it (handed to the page).
 */
class CrystalTopViewModel : ViewModel(), CrystalViewModel {
    override val actionSuccessLiveData = MutableLiveData<Boolean>()

    val mapVisibilityLiveData = MutableLiveData<Boolean?>()
    val mapInteractionLiveData = MutableLiveData<Boolean?>()
    /** The map's centre and its bottom padding in px. */
    val mapDataLiveData = MutableLiveData<Pair<LatLng?, Int?>?>()
    val offersLiveData = MutableLiveData<CrystalOffersData?>()
    val actionLiveData = MutableLiveData<ActionItemData?>()

    /** The map takes gestures again once the offers are out. */
    fun onOffersAnimationFinished() {
        mapInteractionLiveData.value = true
    }

    fun handleActionItem(actionItemData: ActionItemData?) {
        actionLiveData.value = actionItemData
    }
}

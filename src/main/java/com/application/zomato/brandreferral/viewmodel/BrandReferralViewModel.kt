package com.application.zomato.brandreferral.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The brand referral page's state: the actions that its taps resolve, for the page to run. */
class BrandReferralViewModel : ViewModel() {

    /** The last resolved action, with the position of the row whose tap resolved it. */
    val actionLiveData = MutableLiveData<Pair<Int, ActionItemData>>()

    /** The page's rows (null: none), and whether they come in under the header's collapse. */
    val rvItemsLiveData = MutableLiveData<Pair<Boolean, List<UniversalRvData>?>>()

    /** Whether the list's top edge is rounded under the header. */
    val roundedCornerLiveData = MutableLiveData<Boolean>()

    /** The answer that the collect page opens on. */
    val openCollectPageLiveData = MutableLiveData<BrandReferralResponse>()

    val overlayLiveData = MutableLiveData<NitroOverlayData>()

    val toastLiveData = MutableLiveData<String>()

    fun resolveAction(position: Int, action: ActionItemData?) {
        if (action != null) actionLiveData.value = position to action
    }
}

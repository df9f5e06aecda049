package com.zomato.cartkit.genericOfferWall.commonPromoHelpers.helper

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A cart's promo flow: the offer wall answers in an activity result (its extras hold the action to
 * apply or, under [EXTRA_REMOVE_PROMO], the promo removed); the cart observes what comes of it.
 */
class CommonPromoHelper {

    val actionItemLD = SingleLiveEvent<ActionItemData?>()
    val removePromoLD = SingleLiveEvent<ActionItemData?>()
    val promoAppliedEvent = SingleLiveEvent<Void>()
    val popupDismissedEvent = SingleLiveEvent<Void>()
    val loaderLD = MutableLiveData<Boolean>()

    /** A chosen promo's action goes to the cart; closing the wall without a choice only dismisses it. */
    fun handleActivityResult(result: ActivityResultData) {
        loaderLD.value = false
        val extras = result.data?.extras
        if (result.resultCode != Activity.RESULT_OK || extras == null) {
            popupDismissedEvent.value = null
            return
        }
        (extras.getSerializable(EXTRA_REMOVE_PROMO) as? ActionItemData)?.let {
            removePromoLD.value = it
            return
        }
        (extras.getSerializable(EXTRA_ACTION) as? ActionItemData)?.let {
            actionItemLD.value = it
            promoAppliedEvent.value = null
        }
    }

    companion object {
        const val EXTRA_ACTION = "promo_action"
        const val EXTRA_REMOVE_PROMO = "remove_promo_action"
    }
}

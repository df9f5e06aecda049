/*
 * Turns a message or alert pair into a one-shot cart dialog event on a LiveData.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.zomato.commons.common.CommonEventData
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.data.action.AlertActionData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

class ShowDialogPairHandler(
        private val liveData: MediatorLiveData<CommonEventData<CartDialogData>>,
        private val model: CartFragmentViewModel
) : (Pair<String?, AlertActionData?>) -> Unit {

    override fun invoke(pair: Pair<String?, AlertActionData?>) {
        // Alert data wins whenever present, and the view model builds the dialog from it; the
        // message string is used only when there is no alert.
        if (pair.second != null) {
            liveData.value = CommonEventData(model.createCartDialogData(pair.second!!))
        } else if (!TextUtils.isEmpty(pair.first)) {
            // The fallback dialog shows the formatted message with an OK button, empty strings in
            // the other text slots, a false flag and the REVERT_GOLD_UNLOCK next action; a null or
            // empty message with no alert posts nothing.
            liveData.value = CommonEventData(
                    CartDialogData(
                            "",
                            CommonsHelper.getFormattedText(pair.first),
                            "",
                            ResourceUtils.getString(R.string.ok),
                            "",
                            false,
                            NextActionType.REVERT_GOLD_UNLOCK
                    )
            )
        }
    }
}

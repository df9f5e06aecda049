/*
 * Handles values pushed to an observer on the promo screen, with the constructor's handlerType
 * choosing how each value is read. Type 0 treats the value as an ActionItemData and, when its
 * actionData is an AlertData, opens one of two alert popups keyed by actionType, ignoring case.
 * Any other handlerType treats the value as a changed promo card and asks the activity's recycler
 * adapter to redraw that card's row in place.
 */
package com.library.zomato.ordering.newpromos.view

import com.library.zomato.ordering.newpromos.view.adapter.PromoAdapter
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.utils.AlertDialogUtils
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData

class PromoEventHandler(val activity: PromoActivity, val handlerType: Int) : LifecycleObserver {

    override fun onChanged(it: Any?) {
        when(handlerType){

            0 -> {
                val actionItemData = it as ActionItemData?
                if (actionItemData != null) {
                    if (actionItemData.actionType != null) {
                        if (actionItemData.actionData is AlertData) {
                            val actionType = actionItemData.actionType
                            val actionData = actionItemData.actionData as AlertData
                            when {
                                // Action types other than these two fall through and show no
                                // popup.
                                actionType.equals("custom_alert_type_2", ignoreCase = true) -> {
                                    AlertDialogUtils.showAlertPopup(activity, actionData, PromoActionCallback(activity))
                                }
                                actionType.equals("custom_alert", ignoreCase = true) -> {
                                    BaseAlertPopupUtils.showAlert("FoodApp", activity, activity, actionData, null)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val promoCardData = it as PromoCardData?

                if(promoCardData != null){

                    // Cards without a voucher are skipped, so no row refresh happens for them.
                    promoCardData.voucher ?: return
                    val vhData = promoCardData as PromoVHData

                    // Refresh the changed promo card in the list
                    if (activity.recyclerView.adapter is PromoAdapter) {
                        val listAdapter = activity.recyclerView.adapter as PromoAdapter
                        // indexOf matches by equality and gives -1 when the card is not among the
                        // adapter's current items.
                        val it = listAdapter.getItems().indexOf(vhData)
                        if (it != -1) {
                            // The card is sent as the change payload, which RecyclerView hands to
                            // onBindViewHolder along with the position.
                            activity.recyclerView.adapter?.notifyItemChanged(it, vhData)
                        }
                    }
                }
            }


        }
    }
}

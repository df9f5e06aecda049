package com.library.zomato.ordering.menucart.gold.helpers

import android.content.Context
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel

/**
 * Runs a gold action of the cart that opens no dialog: the action the gold element carries is resolved by the
 * cart's view model, with the element's source; an action without one does nothing.
 */
object GoldActionHelper {

    @JvmStatic
    fun handleGoldAction(context: Context?, viewModel: CartFragmentViewModel?, action: GoldActionWithTrackingData) {
        context ?: return
        val actionItem = action.data?.actionItemData ?: return
        viewModel?.handleActionItem(actionItem, action.source ?: action.data.source)
    }
}

fun handleGoldAction(context: Context?, viewModel: CartFragmentViewModel?, action: GoldActionWithTrackingData) =
    GoldActionHelper.handleGoldAction(context, viewModel, action)

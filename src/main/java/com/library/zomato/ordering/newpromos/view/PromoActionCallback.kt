package com.library.zomato.ordering.newpromos.view

import com.library.zomato.ordering.utils.AlertDialogUtils
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A promo page alert's buttons: a button's action runs over the page. */
class PromoActionCallback(private val activity: PromoActivity) : AlertDialogUtils.AlertActionListener {
    override fun onTapped() = Unit

    override fun resolveAction(data: ActionItemData?) {
        CrystalActionHandler.resolveActionItem(data, activity)
    }
}

package com.library.zomato.ordering.dine.suborderCart.view

import com.zomato.ui.atomiclib.snippets.dialog.AlertDialogHelper

/** Buttons of an alert over the sub-order cart ([fragment]): either one closes the alert. */
class DineSuborderCartAlertCallback(val fragment: DineSuborderCartFragment) : AlertDialogHelper.DialogClickListener {
    override fun onPositiveButtonClicked(dialog: AlertDialogHelper?) {
        dialog?.dismiss()
    }

    override fun onNegativeButtonClicked(dialog: AlertDialogHelper?) {
        dialog?.dismiss()
    }
}

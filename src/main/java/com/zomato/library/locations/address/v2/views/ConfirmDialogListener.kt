package com.zomato.library.locations.address.v2.views

import com.zomato.ui.atomiclib.snippets.dialog.ZAlertDialog

/** The "address not saved" question on leaving the confirm-location page: yes leaves the screen, no stays. */
class ConfirmDialogListener(val fragment: ConfirmLocationFragment) : ZAlertDialog.DialogListener {
    override fun onPositiveButtonClicked(dialog: ZAlertDialog) {
        dialog.dismiss()
        fragment.activity?.finish()
    }

    override fun onNegativeButtonClicked(dialog: ZAlertDialog) {
        dialog.dismiss()
    }
}

package com.application.zomato.language.sideProfile.genericFormV2

import com.zomato.ui.atomiclib.snippets.dialog.ZAlertDialog

/** The "remove picture?" dialog of the form: yes removes the picture, both answers close the dialog. */
class GenericFormV2DialogCallback(private val activity: GenericFormActivityV2) : ZAlertDialog.DialogListener {
    override fun onPositiveButtonClicked(dialog: ZAlertDialog) {
        activity.removePicture()
        dialog.dismiss()
    }

    override fun onNegativeButtonClicked(dialog: ZAlertDialog) {
        dialog.dismiss()
    }
}

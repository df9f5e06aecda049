package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import com.zomato.ui.atomiclib.snippets.dialog.ZAlertDialog

/** The answer to "delete this recording?": yes deletes it from [view], either answer closes the dialog. */
class AudioDeleteConfirmListener(private val view: InstructionsAudioView) : ZAlertDialog.DialogListener {

    override fun onPositiveButtonClicked(dialog: ZAlertDialog) {
        view.deleteAudio()
        dialog.dismiss()
    }

    override fun onNegativeButtonClicked(dialog: ZAlertDialog) {
        dialog.dismiss()
    }
}

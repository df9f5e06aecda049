package com.zomato.chatsdk.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The chat's form sheet; its done button hands the form on to [listener] and closes the sheet. */
class ChatFormBottomSheetFragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onFormDone()
    }

    var listener: Listener? = null

    fun onDoneClicked() {
        listener?.onFormDone()
        dismissAllowingStateLoss()
    }
}

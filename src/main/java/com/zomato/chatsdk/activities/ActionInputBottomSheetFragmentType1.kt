package com.zomato.chatsdk.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The chat's sheet of action buttons; a tapped button's action goes to [actionInputListener], then the sheet closes. */
class ActionInputBottomSheetFragmentType1 : BottomSheetDialogFragment() {

    interface ActionInputListener {
        fun onActionInputClicked(clickAction: ActionItemData?)

        /** The sheet closes: null when it closes without an input. */
        fun onInputResult(clickAction: ActionItemData?) = onActionInputClicked(clickAction)
    }

    val listener: ActionInputListener?
        get() = actionInputListener

    var actionInputListener: ActionInputListener? = null
}

package com.library.zomato.ordering.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Asks before the cart is cleared; its buttons hand their click action to [listener]. */
class ClearCartBottomSheet : BottomSheetDialogFragment() {

    class SheetData(val topButton: ButtonData? = null)

    interface Listener {
        fun onButtonClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null
    var sheetData: SheetData? = null
    var isButtonClicked: Boolean = false
    val trackedActions: MutableList<String> = mutableListOf()

    fun trackAction(action: String) {
        trackedActions.add(action)
    }
}

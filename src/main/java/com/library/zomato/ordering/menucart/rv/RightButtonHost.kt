package com.library.zomato.ordering.menucart.rv

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A row with a right button; [listener] hears the button's action. */
interface RightButtonHost {

    interface Listener {
        fun onRightButtonClicked(actionData: ActionItemData?)
    }

    val listener: Listener?
}

package com.zomato.ui.lib.organisms.snippets.inputtext

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormFieldData

/** The input-text snippet family; its [Interaction] is what a page hands an input view to hear from it. */
class ZInputType3VH {

    /** Callbacks of an input view to the page that hosts it. */
    interface Interaction {
        /** The input's own bottom button should be enabled or not (e.g. an amount was entered). */
        fun changeZInputType4BottomButtonState(shouldEnable: Boolean)

        fun handleFormField(formField: FormFieldData)

        fun handleClickAction(clickAction: ActionItemData) {
        }

        fun handleKeyboardBackPressed(formField: FormFieldData) {
        }

        fun onZInputType3TimerEnd(data: ActionItemData?)

        fun updateButtonState(shouldEnable: Boolean)

        fun onFocusChange(focused: Boolean)

        fun onEditButtonClick(data: ActionItemData?)

        fun handleDropdownClick(data: ActionItemData?)

        fun onDetailPageAnimationCompleted()
    }
}

package com.application.zomato.appicon

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * What a [PopupViewHolder] reports to: the screen that shows the popup.
 */
interface PopupCommunicator {
    /** The popup's [buttonData] (e.g. its positive button) was tapped. */
    fun handleAction(buttonData: ButtonData?)
}

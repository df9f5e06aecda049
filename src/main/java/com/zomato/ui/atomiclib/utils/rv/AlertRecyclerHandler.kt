package com.zomato.ui.atomiclib.utils.rv

import com.zomato.ui.atomiclib.data.button.ButtonData

/** Handles the buttons of an alert shown in a list: the chosen button goes to [listener]. */
class AlertRecyclerHandler(val listener: Listener) {

    interface Listener {
        fun onActionSelected(buttonData: ButtonData?)
    }
}

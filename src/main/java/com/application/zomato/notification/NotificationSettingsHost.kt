package com.application.zomato.notification

/** A notification setting row with an on/off switch: a change of the switch goes to [listener]. */
class NotificationSettingsHost {

    /** Told the switch's new state. */
    fun interface Listener {
        fun onChecked(isChecked: Boolean)
    }

    var listener: Listener? = null
}

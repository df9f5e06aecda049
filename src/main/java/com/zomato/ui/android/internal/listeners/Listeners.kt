package com.zomato.ui.android.internal.listeners

/** Listener contracts of the legacy views. */
interface Listeners {
    /** Told when its view is tapped. */
    interface ClickListener {
        fun onClick()
    }
}

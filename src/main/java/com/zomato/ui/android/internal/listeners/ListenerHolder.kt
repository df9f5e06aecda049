package com.zomato.ui.android.internal.listeners

/** Keeps a [listener] to be told later, e.g. from a runnable posted on a view. */
class ListenerHolder(var listener: Listener? = null) {

    fun interface Listener {
        fun onTriggered()
    }
}

package com.zomato.ui.android.buttons

/** Hears the new state of a toggle button. */
interface ToggleStateListener {
    fun onToggleStateChanged(selected: Boolean)
}

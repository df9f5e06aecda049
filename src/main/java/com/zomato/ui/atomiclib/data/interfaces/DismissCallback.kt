package com.zomato.ui.atomiclib.data.interfaces

/** Told when a popup is dismissed, and whether it was by its cross button. */
interface DismissCallback {
    fun onDismissed(isDismissedFromCrossButton: Boolean)
}

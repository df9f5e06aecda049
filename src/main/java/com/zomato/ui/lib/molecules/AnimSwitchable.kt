package com.zomato.ui.lib.molecules

import android.view.View
import com.zomato.ui.atomiclib.uitracking.UiTrackingData

/** A view that shows its items of type [T] one at a time, switching between them with an animation. */
interface AnimSwitchable<T> {
    fun onViewSwitcherBound(viewSwitcher: View, data: T?)
    fun bindViewSwitcher(view: View?, data: T?, viewSwitcher: View)
    fun setCurrentPosition(position: Int)
    fun setTrackingData(data: UiTrackingData?)
}

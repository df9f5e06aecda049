package com.zomato.ui.lib.molecules.toolbar

import android.view.View
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.data.button.ToggleButtonData

/** Taps on a toolbar's toggle button ([identifier] names the item it toggles) and on its icons. */
interface ToggleInteractionListener {
    fun onToggleButtonClicked(data: ToggleButtonData?, identifier: String?, view: View?)
    fun onIconClicked(data: IconData?, view: View?)
}

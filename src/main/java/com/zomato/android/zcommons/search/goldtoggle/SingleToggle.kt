package com.zomato.android.zcommons.search.goldtoggle

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.application.zomato.R

/** A page's single toggle (e.g. the home's gold toggle) in [root]: its switch tells [Interaction] when it is flipped. */
class SingleToggle(val root: View) {

    /** What flipping a toggle does, for its data. */
    interface Interaction {
        fun onToggleChanged(data: ToggleData, isChecked: Boolean)
    }

    val toggleSwitch: SwitchCompat = root.findViewById(R.id.toggle_switch)

    /** Shows the toggle for [data]; each flip goes to [interaction]. */
    fun bind(data: ToggleData, interaction: Interaction) {
        root.visibility = View.VISIBLE
        toggleSwitch.setOnCheckedChangeListener { _, isChecked -> interaction.onToggleChanged(data, isChecked) }
    }
}

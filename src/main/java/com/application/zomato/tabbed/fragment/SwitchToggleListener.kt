/*
 * On any checked-state change, flips the checked state of the held switch, whatever button or new
 * value the callback reports.
 */
package com.application.zomato.tabbed.fragment

import android.widget.CompoundButton
import com.zomato.ui.atomiclib.atom.ZSwitch

class SwitchToggleListener(
    private val switchView: ZSwitch,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        switchView.isChecked = !switchView.isChecked
    }
}

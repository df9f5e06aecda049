/*
 * Callback notified with the switcher's new position whenever it changes.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

interface SwitcherPositionListener {
    fun onPositionChanged(position: Int)
}

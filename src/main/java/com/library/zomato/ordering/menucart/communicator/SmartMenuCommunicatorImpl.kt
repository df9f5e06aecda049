/*
 * Finds the smart menu fragment by its tag on every call, so the answer follows the activity's
 * current fragments. It counts as open only while added, and closing removes it.
 */
package com.library.zomato.ordering.menucart.communicator

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.smartmenu.SmartMenuFragment

/** The smart menu of [activity]: the SmartMenuFragment it holds under the tag "ArFragment". */
class SmartMenuCommunicatorImpl(private val activity: FragmentActivity) : SmartMenuCommunicator {

    private fun findSmartMenu(): SmartMenuFragment? =
        activity.supportFragmentManager.findFragmentByTag("ArFragment") as? SmartMenuFragment

    override fun isSmartMenuOpen(): Boolean = findSmartMenu()?.isAdded == true

    override fun closeSmartMenu() {
        val fragment = findSmartMenu() ?: return
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}

/*
 * Contract for getting tab data, a fragment manager, Crystal data and a tab id, all nullable, plus
 * asking for a tab refresh and passing actions on.
 */
package com.zomato.crystal.communicator

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.data.CrystalData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.TabDataProvider

interface CrystalCommunicator {
    fun getTabData(): TabDataProvider?
    fun getFragmentManager(): FragmentManager?
    fun getCrystalData(): CrystalData?
    fun refreshTabs()
    fun getTabId(): String?
    fun handleAction(actionItemData: ActionItemData?)
}

/*
 * Links a popup menu on an address row to the activity. The picked item's id selects one action of
 * that row's address, and the activity runs that action's click action.
 */
package com.zomato.library.locations.address.ui

import android.view.MenuItem
import android.widget.PopupMenu
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.ui.items.UserAddressItem

/** An address row's options menu: item ids are indexes into the address's actions. */
class AddressMenuItemListener(
    private val activity: UserAddressesActivity,
    private val address: UserAddress,
    private val item: UserAddressItem,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // A missing actions list, or an id outside it, leaves the click unhandled (false).
        val action = item.userAddress.actionsList?.getOrNull(menuItem.itemId) ?: return false
        activity.onAddressAction(address, action.clickAction)
        return true
    }
}

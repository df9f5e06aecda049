package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Helpers of the menu and cart screens over their rows and cart items.
 */
class MenuCartHelper {
    companion object {
        /** Whether the row is a dish row of the menu. */
        @JvmStatic
        fun isMenuItemData(rvData: UniversalRvData?): Boolean = rvData is MenuItemData

        /** Whether a row left out by the menu's filters is a dish (and so counts as a hidden dish). */
        @JvmStatic
        fun filteredOutItemPredicate(rvData: UniversalRvData?): Boolean = rvData is MenuItemData

        /** The dish of a menu row, or null for any other row. */
        @JvmStatic
        fun getMenuItemData(rvData: UniversalRvData?): MenuItemData? = rvData as? MenuItemData
    }
}

package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** The dish a row holder shows now. */
class MenuItemDataHolder(var menuItemData: MenuItemData? = null) {
    val menuItem: MenuItemData? get() = menuItemData
}

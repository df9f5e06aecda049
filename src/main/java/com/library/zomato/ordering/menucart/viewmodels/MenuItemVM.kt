package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** The view model of one dish row of the menu: the dish the row shows now. */
class MenuItemVM {
    var menuItemData: MenuItemData? = null

    val menuItem: MenuItemData? get() = menuItemData

    /** The same dish, under the name the row's bottom button reads. */
    val item: MenuItemData?
        get() = menuItemData
}

package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** Told when the image of a dish row is tapped: the dish, its place, and whether its image was open. */
interface MenuItemImageInteraction {
    fun onMenuItemImageClicked(menuItemData: MenuItemData, position: Int, imageExpanded: Boolean)
}

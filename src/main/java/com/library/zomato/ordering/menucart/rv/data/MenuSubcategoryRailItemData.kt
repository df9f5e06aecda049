package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One subcategory ([zMenuCategory]) of the menu's subcategory rail; [isSelected] while the menu shows it. */
class MenuSubcategoryRailItemData(val zMenuCategory: ZMenuCategory, var isSelected: Boolean = false) : UniversalRvData {
    /** The change a rebind of the item draws: it became selected or not. */
    data class Payload(val isSelected: Boolean)
}

package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Rules the menu's rows share.
 */
open class BaseMenuRvDataCurator {

    object MenuItemAvailabilityResolver {

        /**
         * Whether [menuItem] can't be ordered now (first) and the text the menu gives for it (second): a dish is
         * unavailable when it is hidden or the menu disables it, when [menus] are given and none of their categories
         * holds it, or when [menuTabs] are given and no tab shows a category that holds it.
         */
        fun checkAvailabilityState(
            menuItem: ZMenuItem,
            menus: List<ZMenu>?,
            menuTabs: List<ZMenuTab>?
        ): Pair<Boolean, TextData?> {
            if (!menuItem.isVisible || menuItem.disabledText != null) return Pair(true, menuItem.disabledText)
            if (menus == null) return Pair(false, null)
            val categoryIds = menus.flatMap { it.categories.orEmpty() }
                .filter { category -> category.items.orEmpty().any { it.id == menuItem.id } }
                .map { it.id }
            if (categoryIds.isEmpty()) return Pair(true, null)
            val shown = menuTabs == null || menuTabs.any { tab -> tab.categoryIds.orEmpty().any { it in categoryIds } }
            return Pair(!shown, null)
        }
    }
}

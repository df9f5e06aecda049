package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.filter.MenuFilterConfig

/** What every menu curator shares: how the menu's filters match its dishes. */
interface MenuCurationBase {
    fun getMenuFilterConfig(): MenuFilterConfig?
}

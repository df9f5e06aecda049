package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.fab.MenuFab

/** What the menu's floating button lists: every section of the menu. */
data class MenuFabData(
    val items: List<MenuFab.FabListData>
)

package com.library.zomato.ordering.fab

/**
 * A screen part that hosts the menu's floating button: it hears taps on the button itself, and the
 * button's section list reports to it through [FabListener] and [FabClickListener].
 */
interface MenuFabHost {

    /** What the section list of a fab tells: a tapped section, the section now in view, a collapsed group to open. */
    interface FabListener {
        fun expandItem(data: MenuFab.FabListDataV2)
        fun onItemClick(fabListData: MenuFab.FabListData, position: Int)
        fun onItemSelected(fabListData: MenuFab.FabListData, position: Int, scrollTop: Boolean)
    }

    /** Hears a tap on one section of the list, with its position. */
    interface FabClickListener {
        fun onFabItemClick(fabListData: MenuFab.FabListData, position: Int)
    }

    fun onFabClicked(fromUser: Boolean)

    fun onMenuFabTapped(fromUser: Boolean)
}

package com.library.zomato.ordering.menucart.viewmodels

/**
 * The menu page's view model as the menu screen (MenuFragment) and its host reach it: the menu and cart
 * contract, and what the screen tells it about the search bar and the user leaving.
 */
interface MenuViewModel : MenuCartView2 {

    /** The user answered the search prompt: whether the menu shows its search bar. */
    fun setSearchVisible(visible: Boolean)

    /** The user is leaving the menu. */
    fun onMenuExit()
}

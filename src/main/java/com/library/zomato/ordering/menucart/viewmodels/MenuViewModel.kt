package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.repo.MenuCartView
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * The menu page's view model as the menu screen (MenuFragment) and its host reach it: the menu and cart
 * contract, and what the screen tells it about the search bar and the user leaving.
 */
interface MenuViewModel : MenuCartView2 {

    /** The user answered the search prompt: whether the menu shows its search bar. */
    fun setSearchVisible(visible: Boolean)

    /** The menu tab shown now, and the helper that matches the menu's rows. */
    fun getSelectedTabId(): String? = getCurrentTabId()

    fun getMenuHelper(): MenuDataCurator? = getHelper()

    /** Whether the menu shows its search bar. */
    fun isSearchVisible(): Boolean = searchVisibility.value == true

    /** The menu and cart repository the menu works on. */
    fun getMenuCartRepo(): MenuCartView = menuRepository

    /** Whether the menu has rows to scroll through. */
    fun scrollingContentAvailable(): Boolean = !itemsLiveData.value.isNullOrEmpty()

    /** The dish (id, category id) of a menu tab whose recommended dishes the menu shows. */
    fun getSendItemIdForRecommendedDishes(): LiveData<Pair<String, String>>
    /** The menu's floating button, the overlay over the menu, and the repository, as the fab tour reads them. */
    fun getMenuFabButtonData(): LiveData<MenuFabButtonData>? = fabButton

    fun getMenuOverlayLD(): LiveData<NitroOverlayData> = overlayLD

    fun getMenuRepo(): MenuCartView = menuRepository

    /** True shows the tour of the menu's floating button. */
    fun getShowFabTourLD(): MutableLiveData<Boolean>

    /** The user is leaving the menu. */
    fun onMenuExit()

    /** What builds and matches the menu's rows, as the sides sheet asks for it. */
    fun getHelper(): MenuDataCurator = menuDataCurator

    /** Whether the menu is reset when the page's header opens out: while its add-ons show. */
    fun shouldResetOnExpand(): Boolean = isAddOnsVisible

    /** Resets the menu when the header opens out: it reloads. */
    fun resetOnExpand() = refreshMenu()
}

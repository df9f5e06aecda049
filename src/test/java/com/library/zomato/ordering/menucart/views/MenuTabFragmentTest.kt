package com.library.zomato.ordering.menucart.views

import android.content.Intent
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A tab of the menu page lists the menu's rows; a dish linked to one just added shows right below it (and the
 * rows after it are brought into view), and leaves again once that dish is out of the cart.
 */
@RunWith(RobolectricTestRunner::class)
class MenuTabFragmentTest {

    @Test
    fun aLinkedDishShowsBelowItsDishUntilTheDishLeavesTheCart() {
        val menu = openMenu()
        // The menu page's own tab.
        val tab = menu.childFragmentManager.findFragmentById(R.id.menu_tab_container) as MenuTabFragment
        fun rows() = tab.adapter!!.items.map { (it as? MenuCategoryHeaderData)?.let { h -> "# ${h.title}" } ?: (it as MenuItemData).name }
        assertEquals(listOf("# Tiffin", "Masala Dosa", "Rava Idli", "# Beverages", "Filter Coffee"), rows())

        val coffeeWithDosa = AddedLinkedDishInfoModel("5012", "5011", "501-tiffin")
        val page = menu.viewModel as MenuFragmentViewModelImpl
        page.linkedDishAddedEvent.value = coffeeWithDosa
        assertEquals(listOf("# Tiffin", "Masala Dosa", "Filter Coffee", "Rava Idli", "# Beverages", "Filter Coffee"), rows())
        val scroll = tab.viewModel!!.scrollLiveData.value!!.getContent()
        assertEquals(2, scroll.position)
        assertEquals(listOf("Rava Idli", "Beverages"), scroll.items.map { (it as? MenuItemData)?.name ?: (it as MenuCategoryHeaderData).title })

        // No coffee is in the cart, so the linked coffee row below the dosa goes.
        page.linkedDishInfo.value = coffeeWithDosa
        assertEquals(listOf("# Tiffin", "Masala Dosa", "Rava Idli", "# Beverages", "Filter Coffee"), rows())
    }

    @Test
    fun aDishLinkedToTheLastRowShowsBelowIt() {
        val menu = openMenu()
        val tab = menu.childFragmentManager.findFragmentById(R.id.menu_tab_container) as MenuTabFragment

        (menu.viewModel as MenuFragmentViewModelImpl).linkedDishAddedEvent.value = AddedLinkedDishInfoModel("5011", "5012", "501-drinks")
        assertEquals(listOf("Filter Coffee", "Masala Dosa"), tab.adapter!!.items.takeLast(2).map { (it as MenuItemData).name })
        assertEquals(emptyList<Any>(), tab.viewModel!!.scrollLiveData.value!!.getContent().items)
    }

    /** Restaurant 501's menu page, loaded. */
    private fun openMenu(): MenuFragment {
        StubServer.start()
        val host = Robolectric.buildActivity(MenuFragmentTest.MenuHost::class.java, Intent().putExtra("res_id", 501)).setup().get()
        val menu = MenuFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, menu, "MenuFragment").commitNow()
        awaitUntil { menu.viewModel?.isLoading() == false }
        return menu
    }
}

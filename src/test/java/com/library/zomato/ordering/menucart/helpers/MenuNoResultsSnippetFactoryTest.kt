package com.library.zomato.ordering.menucart.helpers

import com.google.gson.Gson
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The header of a menu search whose dishes the applied filters hide (nothing in the first commit builds it): it
 * counts the hidden dishes, and names them with the plural subtitle when there are several.
 */
@RunWith(RobolectricTestRunner::class)
class MenuNoResultsSnippetFactoryTest {

    @Test
    fun theHeaderCountsTheHiddenDishesAndTakesThePluralSubtitleForSeveral() {
        val menuInfo = Gson().fromJson("""{"error_state_data": {"search_outside_filter_header_config": {
            "title": {"text": "{items} found outside your filters"}, "subtitle": {"text": "It is hidden"},
            "subtitle1": {"text": "All {items} are hidden"}}}}""", ZMenuInfo::class.java)
        val hidden = listOf(MenuItemData(), CartOrderItemsData("Your order", null, true), MenuItemData())

        val several = MenuNoResultsSnippetFactory.createEmptyStateSnippet(CuratorModel(menuInfo), hidden)
        assertEquals("2 found outside your filters", several.title?.text)
        assertEquals("All 2 are hidden", several.subtitle2?.text)
        val one = MenuNoResultsSnippetFactory.createEmptyStateSnippet(CuratorModel(menuInfo), hidden.drop(1))
        assertEquals("It is hidden", one.subtitle2?.text)
    }
}

/*
 * A test exercises CustomisationFragmentViewModel.handleAddItemToSavedCartAction for restaurant
 * 7701, whose menu is never loaded. The option and group helpers parse a small JSON object with
 * Gson, then set selection and items in code. savedCart then polls the saved cart store until the
 * restaurant's entry holds the expected quantity. Because the test waits rather than reading once,
 * the same helper checks both the first add and the second add.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.google.gson.Gson
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.db.SavedCartEntity
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.newcart.data.AddItemToSavedCartActionData
import com.library.zomato.ordering.utils.getSavedCartEntities
import com.zomato.android.zcommons.aerobar.AerobarSavedCartData
import com.zomato.stubserver.awaitUntil
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A customised dish picked from search goes into the restaurant's saved cart: the dish with the option chosen in its
 * choose-one group and its add-on, priced with them; adding the same dish again adds to its quantity.
 */
@RunWith(RobolectricTestRunner::class)
class SavedCartAddTest {

    private val gson = Gson()

    /**
     * Each option's name equals its id, and isSelected marks whether it counts as a pick to be
     * saved.
     */
    private fun option(id: String, price: Int, selected: Boolean) =
        gson.fromJson("""{"id":"$id","name":"$id","price":$price}""", ZMenuItem::class.java).apply { isSelected = selected }

    /**
     * min and max come from the JSON: (1, 1) makes a choose-one group and (0, 3) an optional
     * group. items is replaced after parsing.
     */
    private fun group(id: String, min: Int, max: Int, vararg options: ZMenuItem) =
        gson.fromJson("""{"id":"$id","name":"$id","min":$min,"max":$max}""", ZMenuGroup::class.java).apply { items = arrayListOf(*options) }

    /**
     * lastOrNull takes the most recent O2 saved cart for resId. takeIf rejects it while its first
     * dish's quantity differs from the one expected, so the second call waits for the increase
     * instead of returning the earlier cart.
     */
    private fun savedCart(resId: Int, quantity: Int): SavedCartEntity {
        var saved: SavedCartEntity? = null
        awaitUntil {
            saved = getSavedCartEntities(SavedCartIdentifier.O2_CART).lastOrNull { it.resId == resId }
                ?.takeIf { it.parseOrder()?.dishes?.firstOrNull()?.quantity == quantity }
            saved != null
        }
        // The throw only gives a readable message if awaitUntil returns while nothing matched.
        return saved ?: throw AssertionError("no saved cart of $quantity")
    }

    @Test
    fun aCustomisedDishIsSavedWithItsPicksAndAddingItAgainAddsToItsQuantity() {
        // The pizza costs 200 with quantity 1. cheese_burst (50) is picked in the choose-one base
        // and olives (30) in toppings. thin and jalapeno are unpicked and must not appear in the
        // saved dish.
        val pizza = gson.fromJson("""{"id":"p1","name":"Pizza","price":200,"currency":"₹"}""", ZMenuItem::class.java).apply {
            quantity = 1
            groups = arrayListOf(
                group("base", 1, 1, option("thin", 0, false), option("cheese_burst", 50, true)),
                group("toppings", 0, 3, option("olives", 30, true), option("jalapeno", 25, false)),
            )
        }
        // MenuCartRepository(7701) is built without refreshMenu, which is why no currency appears
        // in the subtotal.
        val viewModel = CustomisationFragmentViewModel(MenuCartRepository(7701))
        val action = AddItemToSavedCartActionData(AerobarSavedCartData(titleData = TextData("Pizza Place")))

        viewModel.handleAddItemToSavedCartAction(DishSearchCartDataModel(resId = 7701, item = pizza), action)
        val first = savedCart(7701, 1)
        // single() also asserts the first add produced exactly one dish line.
        val dish = first.parseOrder()!!.dishes.single()
        // Only picked options are saved, keyed by group id: one for the choose-one base and one
        // for toppings.
        assertEquals(mapOf("base" to listOf("cheese_burst"), "toppings" to listOf("olives")),
            dish.groups.associate { it.group_id to it.items.map { option -> option.item_id } })
        // 200 for the dish, 50 for its base and 30 for its add-on (in the restaurant's currency: none while its menu is not loaded).
        assertEquals("280", first.itemsSubTotal)
        assertEquals("Pizza Place", first.resName)

        // The same pizza object is added again. The line's quantity becomes 2 and the subtotal 2 ×
        // 280 = 560, so the add raises the existing dish rather than saving a second one.
        viewModel.handleAddItemToSavedCartAction(DishSearchCartDataModel(resId = 7701, item = pizza), action)
        assertEquals("560", savedCart(7701, 2).itemsSubTotal)
    }
}

/*
 * Runs CartFragmentViewModel against StubServer with PickedDishes, a fake CartDataRepository that
 * holds chosen item ids and quantities. The first test observes updateCartLiveData for the row
 * list, checks the priced dishes and the bill's last row, then changes one quantity and waits for
 * a fresh list. The second test goes through publishedCart, which observes calculateCartLiveData
 * and waits past LOADING to read the failure. Each assertion runs only after awaitUntil sees its
 * condition met.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.repo.CartPaymentDataProvider
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.commons.network.Resource
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Cart calculation: the cart view model sends the restaurant's selected dishes to the backend
 * (order/new_cart.json) and publishes the cart it computed as the cart's rows (dishes, then the bill), or its failure.
 */
@RunWith(RobolectricTestRunner::class)
class CartCalculationTest {

    /** The menu's shared cart model, holding the dishes picked (item id to quantity). */
    private class PickedDishes(override val resId: Int, vararg dishes: Pair<String, Int>) : CartDataRepository {
        /**
         * The menu map is empty and no prices are set here; the costs asserted below come back
         * from the calculation.
         */
        override val menuMap = HashMap<String, ZMenuItem>()
        override val isRestaurantDelivering = true
        override var orderId: String? = null
        override val paymentDataProvider = CartPaymentDataProvider()
        /**
         * Keyed by item id, with one OrderItem per id holding only the id and quantity.
         */
        override val selectedItems = HashMap<String, ArrayList<OrderItem>>().apply {
            dishes.forEach { (id, count) -> put(id, arrayListOf(OrderItem().apply { item_id = id; quantity = count })) }
        }
        override fun setItemCategoryHashMap(itemCategoryHashMap: LinkedHashMap<String, MutableList<String?>?>) = Unit
        /**
         * Empty only when no dish was picked.
         */
        override fun isCartEmpty() = selectedItems.isEmpty()
    }

    /**
     * Starts the stub and builds a foreground view model over the given dishes. After refreshing,
     * it waits until the latest published Resource is past LOADING, and returns it.
     */
    private fun publishedCart(dishes: PickedDishes): Resource<*> {
        StubServer.start()
        val viewModel = CartFragmentViewModel(CartMode.FOREGROUND, null, dishes)
        var published: Resource<*>? = null
        // observeForever needs no lifecycle owner, so values are seen without a screen.
        viewModel.calculateCartLiveData.observeForever { published = it }
        viewModel.refreshCart()
        // The status of a null value is null, so the set covers both "nothing published yet" and
        // "still loading".
        awaitUntil { published?.status !in setOf(null, Resource.Status.LOADING) }
        return published!!
    }

    @Test
    fun theCartListsItsPricedDishesAndBillAndAQuantityChangeRepricesIt() {
        StubServer.start()
        val viewModel = CartFragmentViewModel(CartMode.FOREGROUND, null, PickedDishes(501, "5011" to 2, "5012" to 1))
        var rows: List<UniversalRvData>? = null
        // Keeps only the row list of each published update.
        viewModel.updateCartLiveData.observeForever { rows = it.list }
        viewModel.refreshCart()
        // Any published list ends the wait.
        awaitUntil { rows != null }
        val dishes = rows!!.filterIsInstance<CartOrderItemData>()
        // Priced per line: 5011 at quantity 2 totals 240.0 (120 each), and 5012 at quantity 1
        // totals 45.0.
        assertEquals(mapOf("5011" to 240.0, "5012" to 45.0), dishes.associate { it.orderItem.item_id to it.orderItem.total_cost })
        // The bill is the last row and holds the sum as a string: 240 + 45 = 285.
        assertEquals("285", (rows!!.last() as CartClickableBillItemData).cost)

        // Cleared so the wait below needs a list published after the quantity change.
        rows = null
        // 5012 goes from 1 to 3: 240 + 3 × 45 = 375.
        viewModel.updateSelectedOrderItems(dishes.single { it.orderItem.item_id == "5012" }.orderItem, 3)
        awaitUntil { rows != null }
        assertEquals("375", (rows!!.last() as CartClickableBillItemData).cost)
    }

    @Test
    fun aDishOffTheMenuFailsTheCart() {
        // 5011 prices on its own, but 9999 is an id the stub's menu does not have.
        val resource = publishedCart(PickedDishes(501, "5011" to 1, "9999" to 1))
        // The one unknown dish fails the whole calculation.
        assertEquals(Resource.Status.ERROR, resource.status)
        // The message names the dish that is off the menu.
        assertEquals("Item 9999 is not on the menu", resource.message)
        // No cart comes with the failure, so the screen shows the error and no place-order button.
        assertNull(resource.data)
    }
}

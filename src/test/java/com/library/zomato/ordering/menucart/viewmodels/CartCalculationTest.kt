package com.library.zomato.ordering.menucart.viewmodels

import android.os.Looper
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.repo.CartMode
import com.zomato.commons.network.Resource
import com.zomato.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Cart calculation: the cart view model sends the restaurant's selected dishes to the backend
 * (order/new_cart.json) and publishes the cart it computed, or its failure.
 */
@RunWith(RobolectricTestRunner::class)
class CartCalculationTest {

    /** The menu's shared cart model, holding the dishes picked (item id to quantity). */
    private class PickedDishes(override val resId: Int, vararg dishes: Pair<String, Int>) : CartDataRepository {
        override val menuMap = HashMap<String, ZMenuItem>()
        override val isRestaurantDelivering = true
        override var orderId: String? = null
        override val selectedItems = HashMap<String, ArrayList<OrderItem>>().apply {
            dishes.forEach { (id, count) -> put(id, arrayListOf(OrderItem().apply { item_id = id; quantity = count })) }
        }
        override fun setItemCategoryHashMap(itemCategoryHashMap: LinkedHashMap<String, MutableList<String?>?>) = Unit
        override fun isCartEmpty() = selectedItems.isEmpty()
    }

    private fun publishedCart(dishes: PickedDishes): Resource<*> {
        StubServer.start()
        val viewModel = CartFragmentViewModel(CartMode.FOREGROUND, null, dishes)
        var published: Resource<*>? = null
        viewModel.calculateCartLiveData.observeForever { published = it }
        viewModel.refreshCart()
        val end = System.currentTimeMillis() + 10_000
        while (published?.status in setOf(null, Resource.Status.LOADING) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return published!!
    }

    @Test
    fun theCartOfTwoDishesShowsTheirComputedTotal() {
        val resource = publishedCart(PickedDishes(501, "5011" to 2, "5012" to 1))
        assertEquals(Resource.Status.SUCCESS, resource.status)
        val cart = resource.data as CalculateCart
        assertEquals(mapOf("5011" to 240.0, "5012" to 45.0), cart.items!!.associate { it.item_id to it.total_cost })
        assertEquals(285.0, cart.totalCost!!, 0.0)
    }

    @Test
    fun aDishOffTheMenuFailsTheCart() {
        val resource = publishedCart(PickedDishes(501, "5011" to 1, "9999" to 1))
        assertEquals(Resource.Status.ERROR, resource.status)
        assertEquals("Item 9999 is not on the menu", resource.message)
        // No cart comes with the failure, so the screen shows the error and no place-order button.
        assertNull(resource.data)
    }
}

/*
 * Checks two view-model paths against StubServer, using the same fake repository as the
 * calculation tests. awaitCart subscribes to calculateCartLiveData and waits for a SUCCESS or
 * ERROR value. It then unsubscribes and returns the data as CalculateCart, or null. The first test
 * changes a quantity in the repository, then sends a refresh_pages action and expects the new
 * total and merged postback params. The second watches freebieItemStateLiveData across two
 * calculations.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.repo.CartPaymentDataProvider
import com.library.zomato.ordering.menucart.repo.CartMode
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.commons.network.Resource
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.RefreshPagesData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cart view model's helpers: a server's cart refresh action (the cart's postback params take the action's over
 * its own, and the cart is calculated again, so it shows what changed meanwhile), and the free dish's state.
 */
@RunWith(RobolectricTestRunner::class)
class CartViewModelHelpersTest {

    /**
     * Holds picked dishes by item id; a test can edit selectedItems directly to change a quantity
     * or offer before the next calculation.
     */
    private class PickedDishes(override val resId: Int, vararg dishes: Pair<String, Int>) : CartDataRepository {
        override val menuMap = HashMap<String, ZMenuItem>()
        override val isRestaurantDelivering = true
        override var orderId: String? = null
        override val paymentDataProvider = CartPaymentDataProvider()
        override val selectedItems = HashMap<String, ArrayList<OrderItem>>().apply {
            dishes.forEach { (id, count) -> put(id, arrayListOf(OrderItem().apply { item_id = id; quantity = count })) }
        }
        override fun setItemCategoryHashMap(itemCategoryHashMap: LinkedHashMap<String, MutableList<String?>?>) = Unit
        override fun isCartEmpty() = selectedItems.isEmpty()
    }

    /**
     * Called after a step that starts a calculation, and returns once that calculation has
     * published its result.
     */
    private fun awaitCart(viewModel: CartFragmentViewModel): CalculateCart? {
        var published: Resource<*>? = null
        // Held in a variable so the same observer can be removed at the end.
        val observer = androidx.lifecycle.Observer<Resource<*>> { published = it }
        viewModel.calculateCartLiveData.observeForever(observer)
        // LiveData delivers its held value at once on subscribing, which could be an earlier
        // calculation's result. Clearing it makes the wait need a newly set value.
        published = null
        awaitUntil { published?.status == Resource.Status.SUCCESS || published?.status == Resource.Status.ERROR }
        // Removed so observers do not pile up across repeated calls.
        viewModel.calculateCartLiveData.removeObserver(observer)
        // as? yields null when the data is missing or is not a CalculateCart.
        return published?.data as? CalculateCart
    }

    @Test
    fun aCartRefreshMergesItsPostbackParamsAndCalculatesTheCartAgain() {
        StubServer.start()
        val dishes = PickedDishes(501, "5011" to 1)
        val viewModel = CartFragmentViewModel(CartMode.FOREGROUND, null, dishes)
        // Starting params a=1 and b=2, set before the first calculation.
        viewModel.cartRepo.postbackParams = """{"a":"1","b":"2"}"""
        viewModel.refreshCart()
        // One 5011 totals 120.0.
        assertEquals(120.0, awaitCart(viewModel)?.totalCost)

        // The quantity is changed in the repository directly; nothing recalculates until the
        // action below.
        dishes.selectedItems["5011"]!!.single().quantity = 2
        // A cart row's "refresh_pages" action reaches the cart's CartRefreshActionHandler.
        val refresh = RefreshPagesData(CartRefreshPageData(additionalPostbackParams = """{"b":"3"}"""))
        // A refresh_pages action carrying a CartRefreshPageData whose additional params set b=3.
        viewModel.handleActionItem(ActionItemData("refresh_pages", listOf(refresh)), null)
        // The recalculation picks up the new quantity: 2 × 120.0 = 240.0.
        assertEquals(240.0, awaitCart(viewModel)?.totalCost)
        // On the shared key the action's value wins, so b becomes 3 and a stays 1. The params read
        // back in map toString form, not JSON.
        assertEquals("{a=1, b=3}", viewModel.cartRepo.postbackParams)
    }

    @Test
    fun theFreeDishCanBeChangedOnlyOnceTheCartIsCalculated() {
        StubServer.start()
        val dishes = PickedDishes(501, "5011" to 1)
        val viewModel = CartFragmentViewModel(CartMode.FOREGROUND, null, dishes)
        val states = ArrayList<Boolean>()
        // Records every published state, in order.
        viewModel.freebieItemStateLiveData.observeForever { states.add(it) }
        viewModel.refreshCart()
        awaitCart(viewModel)
        // Without a FreebieOffer on the dish, both published states are false.
        assertEquals(listOf(false, false), states)

        // Gives the dish a FreebieOffer; the list is cleared so only this refresh's states count.
        dishes.selectedItems["5011"]!!.single().offerData = FreebieOffer()
        states.clear()
        viewModel.refreshCart()
        awaitCart(viewModel)
        // false first, then true: the state turns true only in the second value of this
        // calculation.
        assertEquals(listOf(false, true), states)
    }
}

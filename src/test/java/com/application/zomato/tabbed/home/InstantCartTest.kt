package com.application.zomato.tabbed.home

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.utils.CartUpdateEvent
import com.library.zomato.ordering.utils.MenuItemMaxQuantityAllowedEvent
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home screen's instant cart is kept across launches: InstantCartSaveTask stores it, and the
 * next start of the home screen reads it back (InstantCartSyncTask), dishes of quantity 0 left out,
 * and marks the saved copy as in use (HomeDeferredTask).
 */
@RunWith(RobolectricTestRunner::class)
class InstantCartTest {

    private fun dish(id: String, quantity: Int, restaurant: Int = 7) = OrderItem().apply {
        item_id = id
        this.quantity = quantity
        resId = restaurant
        resName = "Pizza Place"
    }

    @Test
    fun theSavedCartIsBackAfterTheNextStart() {
        StubServer.start()
        val cart = InstantCartManagerImpl.cartItems
        cart["101"] = arrayListOf(dish("101", 2))
        cart["102"] = arrayListOf(dish("102", 0))
        InstantCartManagerImpl.resId = 7
        InstantCartSaveTask(0).run()

        cart.clear()
        InstantCartManagerImpl.resName = null
        InstantCartManagerImpl.inventoryCheckEnabled = false
        val started = System.currentTimeMillis() + 1
        startHome()
        awaitUntil { (ZUtilKT.getSavedCart(SavedCartIdentifier.INSTANT_CART)?.timestamp ?: 0) >= started }

        assertEquals(2, cart["101"]!!.single().quantity)
        assertFalse(cart.containsKey("102"))
        assertEquals("Pizza Place", InstantCartManagerImpl.resName)
        // Restored dishes may be out of stock by now: their stock is checked again.
        assertTrue(InstantCartManagerImpl.inventoryCheckEnabled)
        // The start also marks the saved copy as in use (HomeDeferredTask).
        assertTrue(ZUtilKT.getSavedCart(SavedCartIdentifier.INSTANT_CART)!!.timestamp >= started)
    }

    @Test
    fun moreOfADishThanItsStockGetsTheMostTheStockAllows() {
        StubServer.start()
        startHome()
        InstantCartManagerImpl.resId = 501
        InstantCartManagerImpl.inventoryCheckEnabled = true
        val allowed = mutableListOf<Any?>()
        EventBus.subscribe(MenuItemMaxQuantityAllowedEvent) { allowed.add(it.data) }
        InstantCartEventHandler(1).onChanged(BusEvent(CartUpdateEvent, dish("5012", 6, 501)))
        awaitUntil { allowed.isNotEmpty() }
        // The stand-in server's data set has 4 filter coffees in stock (each home screen still open hears it).
        assertEquals(setOf(MenuItemMaxQuantityAllowedPayload("5012", 4)), allowed.toSet())
    }
}

package com.application.zomato.tabbed.home

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRepo
import java.util.concurrent.Executors

/**
 * The home screen's instant cart: its dishes by item id and the restaurant they are from. It is
 * saved across launches (InstantCartSaveTask, off the main thread) and read back at start
 * (InstantCartSyncTask).
 */
object InstantCartManagerImpl {

    @JvmField
    val cartItems: HashMap<String, ArrayList<OrderItem>> = HashMap()

    @JvmField
    var resId: Int? = null

    @JvmField
    var resName: String? = null

    @JvmField
    var resImage: String? = null

    /** The key the instant cart was saved under, when multi-cart keeps one per restaurant. */
    @JvmField
    var cartId: String? = null

    /** Set when the cart's stock must be checked again; the next check clears it. */
    @JvmField
    var inventoryCheckEnabled: Boolean = false

    /** Checks the stock of the cart's dishes when more of one is asked for. */
    @JvmField
    val inventoryRepo = MenuInventoryRepo()

    private val saveExecutor = Executors.newSingleThreadExecutor()

    /** A dish was put in the cart: the cart is of the dish's restaurant. */
    @JvmStatic
    fun updateItem(orderItem: OrderItem) {
        orderItem.resId?.let { resId = it }
        orderItem.resName?.let { resName = it }
    }

    /** Saves the current cart in the background. */
    @JvmStatic
    fun persistCart() {
        saveExecutor.execute(InstantCartSaveTask(0))
    }

    /** A saved cart was read back: its dishes may be out of stock by now, so stock is checked again. */
    @JvmStatic
    fun onCartRestored() {
        inventoryCheckEnabled = true
    }
}

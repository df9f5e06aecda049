/*
 * Checks the plus button of a cart dish row's ZStepper against the per-item and cart-wide limits.
 * tapPlus builds and binds a fresh holder through CartOrderItemV2Renderer, as the cart list does,
 * taps once, and returns the holder. Listener calls land in events as tag:value strings.
 * isCartMaxCountReached answers from cartFull, so a test can make the cart full between taps.
 * canItemBeAdded always answers true.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.widget.FrameLayout
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemV2Data
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOrderItemV2Renderer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZStepper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cart dish row's stepper: the per-item limit, the cart-wide limit, and a plain add. */
@RunWith(RobolectricTestRunner::class)
class CartOrderItemViewHolderTest {

    /**
     * Holds the listener calls as tag:value strings, in the order they arrive; cleared between
     * cases within one test.
     */
    private val events = ArrayList<String>()
    /**
     * Read by isCartMaxCountReached; set to true before a tap to make the cart count as full.
     */
    private var cartFull = false

    private val listener = object : CartItemViewHolder.CartItemEditListener {
        override fun updateSelectedOrderItems(orderItem: OrderItem, count: Int) { events += "update:$count" }
        override fun onStepperCountChanged(count: Int) {}
        override fun onIncrementFail(orderItem: OrderItem?, source: String) { events += "fail:$source" }
        override fun onMaxQuantityAdded(title: String, message: String) { events += "max:$message" }
        override fun isCartMaxCountReached(): Boolean = cartFull
        override fun canItemBeAdded(orderItem: OrderItem): Boolean = true
        override fun addButtonTapped(orderItem: OrderItem, shouldShowCustomized: Boolean) { events += "tapped" }
        override fun onSuperAddonItemViewed(orderItem: OrderItem, position: Int) {}
        override fun onClickEditCustomizations(orderItem: OrderItem, position: Int, isFromCart: Boolean) {}
        override fun onClickChangeFreeDishButton(clickAction: ActionItemData?) {}
    }

    /**
     * Binds a dish with the given quantity and maxQuantity and the description "Regular". It then
     * taps the stepper's third child as the plus.
     */
    private fun tapPlus(quantity: Int, maxQuantity: Int): CartOrderItemViewHolder {
        // As the cart list shows the row: its renderer makes the holder and binds the data.
        val renderer = CartOrderItemV2Renderer(listener)
        val holder = renderer.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()))
        renderer.bindView(CartOrderItemV2Data(OrderItem().apply {
            item_name = "Paneer Tikka"
            this.quantity = quantity
            this.maxQuantity = maxQuantity
        }, "Regular"), holder)
        (holder.stepper as ZStepper).getChildAt(2).performClick()
        // Returned so callers can read the stepper count and description after the tap.
        return holder
    }

    @Test
    fun limitsStopTheIncrement() {
        // The quantity already equals maxQuantity (2), so the tap hits the per-item limit.
        tapPlus(quantity = 2, maxQuantity = 2)
        // Only the max message, naming the limit of 2; no update and no tapped event.
        assertEquals(listOf("max:You can add up to 2 of this item"), events)

        events.clear()
        cartFull = true
        // maxQuantity 0 with the cart full. The expected events contain no max message, so 0 does
        // not act as a per-item limit here.
        val holder = tapPlus(quantity = 1, maxQuantity = 0)
        // The cart-wide refusal is reported with source "global", and addButtonTapped still
        // follows.
        assertEquals(listOf("fail:global", "tapped"), events)
        // The refused increment leaves the stepper at 1.
        assertEquals(1, holder.stepper?.count)
    }

    @Test
    fun incrementAddsOneAndShowsDefaultDescription() {
        // Below the limit of 5 and with the cart not full, the tap adds one: 1 becomes 2.
        val holder = tapPlus(quantity = 1, maxQuantity = 5)
        // updateSelectedOrderItems is called with the new count before addButtonTapped.
        assertEquals(listOf("update:2", "tapped"), events)
        assertEquals(2, holder.stepper?.count)
        // The description bound as "Regular" is shown as given.
        assertEquals("Regular", holder.descriptionView?.text.toString())
    }
}

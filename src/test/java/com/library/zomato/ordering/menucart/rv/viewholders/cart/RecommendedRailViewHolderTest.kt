/*
 * Inflates cart_order_item and appends ZTextViews for the original price, final unit price and
 * customisable label. It builds a RecommendedRailViewHolder over the card, with a listener that
 * records the item_id of each super add-on reported as viewed. The same holder is bound twice,
 * each time followed by onAttachToWindow. The first dish is a super add-on without groups; the
 * second is a plain dish with one group. Only the first attach reports, and the label goes from
 * INVISIBLE to VISIBLE.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderGroup
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedRailOrderItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A dish card of the cart's recommended rail: its struck-through and final prices, its "customisable" label only for a
 * dish with groups, and a super add-on reporting that it was seen each time it comes on screen.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendedRailViewHolderTest {

    /**
     * item_ids passed to onSuperAddonItemViewed, in call order.
     */
    private val viewed = mutableListOf<String?>()

    private val listener = object : CartItemViewHolder.CartItemEditListener {
        override fun updateSelectedOrderItems(orderItem: OrderItem, count: Int) {}
        override fun onStepperCountChanged(count: Int) {}
        override fun onIncrementFail(orderItem: OrderItem?, source: String) {}
        override fun onMaxQuantityAdded(title: String, message: String) {}
        override fun isCartMaxCountReached() = false
        override fun canItemBeAdded(orderItem: OrderItem) = true
        override fun addButtonTapped(orderItem: OrderItem, shouldShowCustomized: Boolean) {}
        override fun onSuperAddonItemViewed(orderItem: OrderItem, position: Int) { viewed.add(orderItem.item_id) }
        override fun onClickEditCustomizations(orderItem: OrderItem, position: Int, isFromCart: Boolean) {}
        override fun onClickChangeFreeDishButton(clickAction: ActionItemData?) {}
    }

    @Test
    fun showsBothPricesLabelsACustomisableDishAndReportsASuperAddOnOnScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflated with no parent. The extra price and label views are then added to the card's
        // root.
        val card = LayoutInflater.from(activity).inflate(R.layout.cart_order_item, null) as ViewGroup
        listOf(R.id.recommended_dish_original_price, R.id.recommended_dish_final_unit_price, R.id.customizable_text)
            .forEach { card.addView(ZTextView(activity).apply { id = it }) }
        val holder = RecommendedRailViewHolder(card, listener)

        // Both prices given: ₹60 as the original and ₹45 as the final unit price.
        holder.bind(CartRecommendedRailOrderItemData(OrderItem().apply { item_id = "5013"; item_name = "Filter Coffee"; isSuperAddOn = true },
            TextData("₹60"), TextData("₹45")))
        assertEquals("₹60", holder.originalPriceView.text.toString())
        // paintFlags is a bit set; masking it with STRIKE_THRU_TEXT_FLAG checks the strike-through
        // alone, whatever other flags are set.
        assertTrue(holder.originalPriceView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("₹45", holder.finalUnitPriceView.text.toString())
        // INVISIBLE rather than GONE for a dish without groups, so the label still takes its
        // space.
        assertEquals(View.INVISIBLE, holder.customizableTextView.visibility)
        // onAttachToWindow is called directly; for a super add-on it reports the dish's item_id.
        holder.onAttachToWindow()
        assertEquals(listOf("5013"), viewed)

        // Item 5014 is not marked as a super add-on but has one OrderGroup, and the label turns
        // VISIBLE.
        holder.bind(CartRecommendedRailOrderItemData(OrderItem().apply { item_id = "5014"; groups = arrayListOf(OrderGroup()) }))
        assertEquals(View.VISIBLE, holder.customizableTextView.visibility)
        holder.onAttachToWindow()
        // Still only 5013: attaching a card whose dish is not a super add-on reports nothing.
        assertEquals(listOf("5013"), viewed)
    }
}

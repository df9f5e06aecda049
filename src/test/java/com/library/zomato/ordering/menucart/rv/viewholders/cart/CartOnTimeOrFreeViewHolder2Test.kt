/*
 * Drives the on-time-or-free row the way the cart list does, through its renderer's
 * createViewHolder and bindView. The listener records each onItemSelectionChanged call as a list
 * of its five arguments. All other callbacks do nothing, and both animation queries answer false.
 * The same holder is bound twice: first without a popup, then with one. After each bind, a tap on
 * the row's itemView is checked against the recorded call.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.app.Activity
import android.widget.FrameLayout
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOnTimeOrFreeRenderer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cart's on-time-or-free checkbox row: a tap checks it and reports the item, unless a popup must be shown first. */
@RunWith(RobolectricTestRunner::class)
class CartOnTimeOrFreeViewHolder2Test {

    /**
     * Holds one entry per selection change, in argument order (isSelected, amount, itemName,
     * popup, snippet type), so whole calls can be compared at once.
     */
    private val reported = mutableListOf<List<Any?>>()

    private val listener = object : CartOnTimeOrFreeViewHolder2.CartOnTimeOrFreeClickListener {
        override fun onActionClicked(actionData: ActionItemData?) {}
        override fun onItemSelectionChanged(isSelected: Boolean, amount: Double, itemName: String, applyPopupObject: PopupObject?,
                                            snippetType: DELIVERY_FEATURE_SNIPPET_TYPE) {
            reported.add(listOf(isSelected, amount, itemName, applyPopupObject, snippetType))
        }
        override fun canPlayImageAnimation() = false
        override fun onImageAnimationEnded() {}
        override fun onBottomContainerClicked(actionData: ActionItemData?) {}
        override fun onCheckboxAnimationEnded() {}
        override fun onBottomRightButtonClicked(actionData: ActionItemData?) {}
        override fun shouldAnimateCheckbox() = false
    }

    @Test
    fun tapChecksTheRowUnlessAPopupComesFirst() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        // As the cart list shows the row: its renderer makes the holder and binds the data.
        val renderer = CartOnTimeOrFreeRenderer(listener)
        // The parent FrameLayout only lets the holder's view be created; the row is never attached
        // to it.
        val holder = renderer.createViewHolder(parent)

        // A "checkbox" row with an amount of 25.0 and no popup, so a tap should select it and
        // report that amount.
        renderer.bindView(CartOnTimeOrFreeData(itemName = "otof", amount = 25.0, type = "checkbox", title = "On time or free",
            snippetType = DELIVERY_FEATURE_SNIPPET_TYPE.PRIORITY_DELIVERY), holder)
        // The tap goes to the whole row's itemView, not to the checkbox itself.
        holder.itemView.performClick()
        // single() also proves that the tap produced exactly one report.
        assertEquals(listOf(true, 25.0, "otof", null, DELIVERY_FEATURE_SNIPPET_TYPE.PRIORITY_DELIVERY), reported.single())
        assertEquals("On time or free", holder.title.text.toString())

        val popup = PopupObject()
        // Rebinds the same holder with a popup and no amount; the report below carries 0.0.
        renderer.bindView(CartOnTimeOrFreeData(itemName = "otof", type = "checkbox", applyPopupObject = popup), holder)
        holder.itemView.performClick()
        // With a popup bound, the tap leaves the box unchecked and reports false instead of
        // selecting.
        assertFalse(holder.checkBox.isChecked)
        assertEquals(listOf(false, 0.0, "otof"), reported.last().take(3))
        // assertSame proves the listener gets the very PopupObject that was bound, not an equal
        // one.
        assertSame(popup, reported.last()[3])
    }
}

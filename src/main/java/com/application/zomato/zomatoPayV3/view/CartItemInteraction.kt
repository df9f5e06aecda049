package com.application.zomato.zomatoPayV3.view

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The pay cart's dish rows: a changed quantity is written into the dine-in cart's picked dishes
 * and the bill is asked for again; a dish stops at its own maximum quantity.
 */
class CartItemInteraction(private val fragment: Fragment) : CartItemViewHolder.CartItemEditListener {

    private val viewModel: ZomatoPayV3CartViewModelImpl
        get() = ViewModelProvider(fragment)[ZomatoPayV3CartViewModelImpl::class.java]

    override fun updateSelectedOrderItems(orderItem: OrderItem, count: Int) {
        val selectedItems = viewModel.api.cartDataRepository?.selectedItems ?: return
        val id = orderItem.item_id ?: return
        orderItem.quantity = count
        val items = selectedItems.getOrPut(id) { ArrayList() }
        if (orderItem !in items) items.add(orderItem)
        if (count <= 0) items.remove(orderItem)
        if (items.isEmpty()) selectedItems.remove(id)
        viewModel.loadCart()
    }

    override fun onStepperCountChanged(count: Int) = Unit

    override fun onIncrementFail(orderItem: OrderItem?, source: String) = Unit

    override fun onMaxQuantityAdded(title: String, message: String) {
        Toast.makeText(fragment.context, message.ifEmpty { title }, Toast.LENGTH_SHORT).show()
    }

    /** The pay cart sets no limit over all its dishes; each dish stops at its own maximum ([canItemBeAdded]). */
    override fun isCartMaxCountReached(): Boolean = false

    override fun canItemBeAdded(orderItem: OrderItem): Boolean =
        orderItem.maxQuantity <= 0 || orderItem.quantity < orderItem.maxQuantity

    override fun addButtonTapped(orderItem: OrderItem, shouldShowCustomized: Boolean) {
        if (canItemBeAdded(orderItem)) updateSelectedOrderItems(orderItem, orderItem.quantity + 1)
    }

    override fun onSuperAddonItemViewed(orderItem: OrderItem, position: Int) = Unit

    override fun onClickEditCustomizations(orderItem: OrderItem, position: Int, isFromCart: Boolean) = Unit

    override fun onClickChangeFreeDishButton(clickAction: ActionItemData?) {
        viewModel.onActionItemClick(clickAction)
    }
}

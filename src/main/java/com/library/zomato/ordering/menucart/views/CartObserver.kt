package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.zomato.lifecycle.DataObserver

/**
 * Observers of the sheet cart; [kind] 0: an event of the host screen reloads the cart; [kind] 1: the view
 * model's merged cart events bring a cart update, which the list shows.
 */
class CartObserver<T>(private val fragment: BaseCartFragment, private val kind: Int) : DataObserver<T> {

    override fun onChanged(value: T) {
        value ?: return
        when (kind) {
            0 -> fragment.refreshCart(false, "communicator")
            1 -> (value as? UpdateCartData)?.let { fragment.renderCart(it) }
        }
    }
}

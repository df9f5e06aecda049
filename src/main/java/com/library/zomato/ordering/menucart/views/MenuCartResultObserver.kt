package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.repo.CartMode
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.network.Resource

/**
 * Observers of the menu and cart screen's view model; [kind] 1: the open-cart event (its content: expanded)
 * opens the cart; [kind] 0: the cart's state, once loaded (with the menu, which restores the saved cart), closes the
 * screen when nothing is left for it, else refreshes the open cart; [kind] 2: a change of the cart's dishes shows in
 * the cart bar.
 */
class MenuCartResultObserver(private val activity: MenuCartActivity, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val expanded = (value as? ConsumableEvent<*>)?.getContent() as? Boolean ?: return
                activity.openCart(CartMode.FOREGROUND, expanded)
            }
            0 -> if (value == Resource.Status.SUCCESS) {
                activity.finishIfRequired()
                // The menu restored the saved cart: a cart already open is calculated with it.
                if (activity.isCartShown()) activity.refreshCart()
            }
            2 -> activity.updateCartBar()
        }
    }
}

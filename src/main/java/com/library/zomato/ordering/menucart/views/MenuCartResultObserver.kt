package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.repo.CartMode
import com.zomato.commons.common.ConsumableEvent

/**
 * Observers of the menu and cart screen's view model; [kind] 1: the open-cart event (its content: expanded)
 * opens the cart; [kind] 0: a change of the cart's state closes the screen when nothing is left for it.
 */
class MenuCartResultObserver(private val activity: MenuCartActivity, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val expanded = (value as? ConsumableEvent<*>)?.getContent() as? Boolean ?: return
                activity.openCart(CartMode.FOREGROUND, expanded)
            }
            0 -> activity.finishIfRequired()
        }
    }
}

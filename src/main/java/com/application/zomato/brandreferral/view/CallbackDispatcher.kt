package com.application.zomato.brandreferral.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.CartFragment

/**
 * The cart page's observer of the menu's cart updates (kind 22): every update asks for a fresh
 * cart, so the cart shows what the menu changed.
 */
class CallbackDispatcher(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (target as CartFragment).refreshCart(true, "menu_update")
    }
}

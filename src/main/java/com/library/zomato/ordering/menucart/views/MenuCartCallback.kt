package com.library.zomato.ordering.menucart.views

/** Callbacks of pages the menu and cart screen opened; [kind] 2: back from the loyalty page, the cart is reloaded. */
class MenuCartCallback(private val host: CartActionListener, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            2 -> host.refreshCart()
        }
    }
}

package com.library.zomato.ordering.menucart.views

import android.view.View

/** Clicks on the views of the menu and cart screen; [kind] 2: the dimmed area around the cart, which hides the cart. */
class MenuCartClickListener(private val host: CartActionListener, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            2 -> host.hideCartAndRefreshMenu()
        }
    }
}

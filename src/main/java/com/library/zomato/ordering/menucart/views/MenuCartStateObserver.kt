package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.communicator.MenuCartCommunicator

/** Observers of the menu and cart screen's view model; [kind] 1: a refresh event reloads the menu; [kind] 0: a promo event reloads the cart. */
class MenuCartStateObserver<T>(private val host: T, private val kind: Int) : Observer<Any?>
    where T : MenuCartCommunicator, T : CartActionListener {

    override fun onChanged(value: Any?) {
        value ?: return
        when (kind) {
            1 -> host.refreshMenu()
            0 -> host.refreshCart()
        }
    }
}

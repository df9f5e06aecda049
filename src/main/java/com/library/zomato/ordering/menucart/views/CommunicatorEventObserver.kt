package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer

/** Observers of the host screen's cart events in the full-page cart; [kind] 0: an event reloads the cart. */
class CommunicatorEventObserver(private val fragment: BaseCartFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        value ?: return
        when (kind) {
            0 -> fragment.refreshCart(false, "communicator")
        }
    }
}

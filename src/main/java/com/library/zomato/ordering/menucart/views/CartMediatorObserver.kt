package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.repo.UpdateCartData

/** Observers of the full-page cart's merged LiveData; [kind] 0: a cart update, which the list shows. */
class CartMediatorObserver(private val fragment: BaseCartFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as? UpdateCartData)?.let { fragment.renderCart(it) }
        }
    }
}

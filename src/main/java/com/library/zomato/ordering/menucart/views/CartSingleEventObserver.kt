package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Observers of the full-page cart's one-time events; [kind] 2: a message shows as a toast, an action is resolved. */
class CartSingleEventObserver(private val fragment: BaseCartFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> when (value) {
                is String -> fragment.showToast(value)
                is ActionItemData -> fragment.resolveAction(value)
            }
        }
    }
}

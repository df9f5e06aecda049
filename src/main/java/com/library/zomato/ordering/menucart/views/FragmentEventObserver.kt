package com.library.zomato.ordering.menucart.views

import com.zomato.lifecycle.DataObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The full-page cart's event observers: [kind] 0 its view events, 1 its dialogs' events, 2 the view model's
 * fragment events. An event that carries an action has it resolved by the cart; one that carries a message
 * shows it.
 */
class FragmentEventObserver<T>(private val fragment: BaseCartFragment, private val kind: Int) : DataObserver<T> {

    override fun onChanged(value: T) {
        when (value) {
            is ActionItemData -> fragment.resolveAction(value)
            is String -> fragment.showToast(value)
        }
    }
}

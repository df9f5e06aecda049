/*
 * Handles one message or UI event from the suborder cart fragment, chosen by kind. Kind 0 shows a
 * short toast. Kind 1 notifies the fragment's interaction listener. Kind 2 resolves an action item
 * through CrystalActionHandler. Any other kind fills and shows the payment-failure panel. That
 * last branch writes straight to the fragment's views with no added or activity check.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.view.View
import android.widget.Toast
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickListener
import com.application.zomato.newRestaurant.view.ClickActionListener
import com.application.zomato.zomatoPayV3.view.ViewTouchListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData

// kind selects which of the fragment's view model events this observer handles
class DineSuborderCartMessageObserver(val fragment: DineSuborderCartFragment, val kind: Int) : LifecycleObserver {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val msg = o as String?
                if (fragment.isAdded()) {
                    fragment.getActivity()?.let {
                        if (!it.isFinishing() && !it.isDestroyed()) {
                            Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            1 -> {
                // If interactionListener is null, the cart event is dropped.
                fragment.interactionListener?.onCartEvent()
            }
            2 -> {
                val data = o as ActionItemData?
                if (fragment.isAdded()) {
                    fragment.getActivity()?.let {
                        if (!it.isFinishing() && !it.isDestroyed()) {
                            // The action item is resolved against the live activity using the
                            // action-item resolver flow type.
                            CrystalActionHandler.handleActionItem(data, it, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        }
                    }
                }
            }
            else -> {
                // Null failure data returns early, leaving the failure panel as it was.
                val o = o as DineCartPaymentFailureUIData? ?: return
                // The panel is made visible and given a touch listener before its texts are
                // filled.
                fragment.pgFailure.setVisibility(View.VISIBLE)
                fragment.pgFailure.setOnTouchListener(ViewTouchListener(2))
                fragment.tvFailTitle.setText(o.title)
                fragment.tvFailSubtitle.setText(o.message)
                fragment.btnRetry.setText(o.buttonText)
                // Both buttons get listeners built from the same failure data and fragment, told
                // apart by the values 16 and 18.
                fragment.btnRetry.setOnClickListener(ClickListener(16, o, fragment))
                fragment.btnChange.setText(o.tryAgainText)
                fragment.btnChange.setOnClickListener(ClickActionListener(18, o, fragment))
            }
        }
    }
}

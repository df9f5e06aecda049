/*
 * Reacts to one kind of event from the suborder cart fragment, chosen by the kind value given at
 * construction. Kind 0 shows an alert whose callback is bound to the fragment. Kind 1 dismisses
 * the fragment. Kind 2 opens a special-instructions bottom sheet built from a Bundle. Any other
 * kind shows a voucher message, posts a payment-success bus event and then dismisses. Every branch
 * except dismissal touches the activity only while the fragment is added and its activity is
 * neither finishing nor destroyed.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.os.Bundle
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.nitro.cart.instruction.OpenSpecialInstructionData
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.utils.OrderingConstants
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.zdatakit.utils.Utils

// kind selects which of the fragment's view model events this observer handles
class DineSuborderCartDialogObserver(val fragment: DineSuborderCartFragment, val kind: Int) : LifecycleObserver {
    /**
     * The emitted value arrives as Any? and is cast to the type this instance's kind expects, so
     * one instance serves a single event stream.
     */
    override fun onChanged(o1: Any?) {
        when (kind) {
            0 -> {
                val o = o1 as AlertActionData?
                if (fragment.isAdded()) {
                    fragment.getActivity()?.let {
                        if (!it.isFinishing() && !it.isDestroyed()) {
                            val listener = DineSuborderCartAlertCallback(fragment)
                            DineUtils.showAlert(it, o!!, listener)
                        }
                    }
                }
            }
            1 -> {
                fragment.dismiss()
            }
            2 -> {
                val bundle = o1 as Bundle
                val title = bundle.getString("title")
                val editTextHint = bundle.getString("editTextHint")
                val editTextSubtitle = bundle.getString("editTextSubtitle")
                val specialInstructions = bundle.getString("specialInstructions")
                // When the key is missing, maxTextLength comes out as -1 rather than 0.
                val maxTextLength = bundle.getInt("maxTextLength", -1)
                // The sheet is built before the lifecycle check, so it is created even when it is
                // not shown. A missing title or hint becomes an empty string, while the subtitle
                // and the instructions pass through as null.
                val specialInstructionsBottomSheet = SpecialInstructionsBottomSheet.newInstance(
                    OpenSpecialInstructionData(title.orEmpty(), editTextHint.orEmpty(), editTextSubtitle, specialInstructions, maxTextLength))
                if (fragment.isAdded()) {
                    fragment.getActivity()?.let {
                        if (!it.isFinishing() && !it.isDestroyed()) {
                            specialInstructionsBottomSheet.show(it.getSupportFragmentManager(), "special_instruction_fragment")
                        }
                    }
                }
            }
            else -> {
                // A null description returns at once, so no message is shown, no event is posted
                // and the fragment stays open.
                val voucherDescription = o1 as String? ?: return
                if (fragment.isAdded()) {
                    fragment.getActivity()?.let {
                        if (!it.isFinishing() && !it.isDestroyed()) {
                            Utils.showMessage(it, voucherDescription, null)
                            // Order matters here: the message is shown first, then the event is
                            // posted with the ordering event source, and only after that is the
                            // fragment dismissed.
                            EventBus.post(BusEvent(OrderingConstants.eventSource, "dine_event_payment_success"))
                            fragment.dismiss()
                        }
                    }
                }
            }
        }
    }
}

package com.library.zomato.ordering.fab

import android.view.View
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder

/**
 * A click listener that serves several owners; [kind] says which one [target] is and what its
 * click does.
 */
class FabClickDispatcher(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The payment-error row's retry button: the retry goes to the row's listener with the
            // button's own data.
            5 -> (target as PaymentErrorViewHolder).let {
                it.communicator?.onRetry(it.retryButton?.currentData)
            }
        }
    }
}

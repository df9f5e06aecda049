/*
 * Turns a cart state into the fragment's cancel dialog, passing the state's tracker along as is.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.CartState2

internal class CancelViewDataCallback(
    private val fragment: BaseCartFragment
) : (CartState2) -> Unit {

    override fun invoke(cancelViewData: CartState2) {
        // Nothing is shown unless the state carries both dialog data and a source.
        if (cancelViewData.cancelDialogData != null && cancelViewData.source != null) {
            fragment.showCancelDialog(
                cancelViewData.cancelDialogData!!,
                cancelViewData.source!!,
                cancelViewData.tracker
            )
        }
    }
}

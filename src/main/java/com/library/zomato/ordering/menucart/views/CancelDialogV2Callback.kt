/*
 * Shows the fragment's second-style cancel dialog from posted dialog data and its tap tracker.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data

internal class CancelDialogV2Callback(
    private val fragment: BaseCartFragment
) : (CancelDialogV2Data) -> Unit {

    override fun invoke(cancelViewData: CancelDialogV2Data) {
        // Popup data and source are both required; if either is null the event is dropped and no
        // dialog appears.
        if (cancelViewData.popupData != null && cancelViewData.source != null) {
            fragment.showCancelDialogV2(
                cancelViewData.popupData!!,
                cancelViewData.source!!,
                cancelViewData.cancelTapTrackHelper
            )
        }
    }
}

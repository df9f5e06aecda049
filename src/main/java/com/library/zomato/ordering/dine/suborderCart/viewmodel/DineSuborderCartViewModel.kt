package com.library.zomato.ordering.dine.suborderCart.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentUserModel
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.lib.data.action.AlertActionData

/** The dine-in sub-order cart's events for its sheet: dialogs to show, screens to open, the sheet to close. */
class DineSuborderCartViewModel : ViewModel() {
    val alertEvent = SingleLiveEvent<AlertActionData>()
    val dismissEvent = SingleLiveEvent<Unit>()

    /** The special-instructions sheet to open: "title", "editTextHint", "editTextSubtitle", "specialInstructions", "maxTextLength". */
    val specialInstructionsEvent = SingleLiveEvent<Bundle>()

    /** A voucher paid the bill: its description. */
    val voucherSuccessEvent = SingleLiveEvent<String>()
    val actionProgressEvent = SingleLiveEvent<DineActionProgressData>()
    val bottomSheetEvent = SingleLiveEvent<ZDineBottomSheetData>()

    /** A screen to open for a result: its intent and request code. */
    val startActivityForResultEvent = SingleLiveEvent<Pair<Intent, Int>>()

    /** The payer whose phone must be verified before paying. */
    val phoneVerificationEvent = SingleLiveEvent<DinePaymentUserModel>()
}

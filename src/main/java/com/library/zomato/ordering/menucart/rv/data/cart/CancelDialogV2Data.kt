package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.menucart.tracking.CartTracker
import com.zomato.android.zcommons.popups.CustomAlertPopupData

/**
 * The newer cancel-order dialog: a popup the server describes, where it was asked from, and who hears the taps on it.
 */
class CancelDialogV2Data(
    val popupData: CustomAlertPopupData?,
    val source: String?,
    val cancelTapTrackHelper: CartTracker?,
)

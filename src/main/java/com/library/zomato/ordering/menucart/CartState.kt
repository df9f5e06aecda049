package com.library.zomato.ordering.menucart

import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.menucart.tracking.CartTracker

/** The cancel dialog the cart shows next: its data, where it was asked from, and who hears a payment failure in it. */
object CartState {
    var tracker: CartTracker? = null
    var cancelDialogData: CancelDialogData? = null
    var source: String? = null
}

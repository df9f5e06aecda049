/*
 * Holds process-wide cart state in a singleton: a tracker, cancel dialog data and a source that
 * only setSourceToCart can change.
 */
package com.library.zomato.ordering.menucart

import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.menucart.tracking.CartTracker

object CartState2 {
    var tracker: CartTracker? = null
    var cancelDialogData: CancelDialogData? = null
    var source: String? = null
        private set

    fun setSourceToCart() {
        source = "cart"
    }
}

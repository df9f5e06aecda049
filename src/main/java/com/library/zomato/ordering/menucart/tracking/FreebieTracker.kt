package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.data.ZMenuItem

/** Tracks the free dish of an offer as the user picks, swaps or drops it; [trackedFreebie] is the one last reported. */
class FreebieTracker {

    var trackedFreebie: ZMenuItem? = null

    fun trackFreebieAdded(item: ZMenuItem, payload: String?, source: String?) =
        Jumbo.logEvent("FreebieItemAdded", item.id, payload, source, "offer_item_selection")

    fun trackFreebieRemoved(item: ZMenuItem, payload: String?, source: String?) =
        Jumbo.logEvent("FreebieItemRemoved", item.id, payload, source, "offer_item_selection")
}

package com.zomato.ui.lib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The renderer of overlay lists ([com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData]). */
class HorizontalOverlayListVR {

    /** Partial updates of a bound overlay list. */
    sealed class OverlayPayload {
        /** [items] go into the list at [position]. */
        class AddItems(val items: List<UniversalRvData>, val position: Int) : OverlayPayload()
    }
}

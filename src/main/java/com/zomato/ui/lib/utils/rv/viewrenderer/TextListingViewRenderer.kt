package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.data.listing.TextListingData

/** Renders [TextListingData] rows; a tap on a row goes to its [Interaction]. */
class TextListingViewRenderer {

    interface Interaction {
        fun onTextListingClicked(data: TextListingData)
    }
}

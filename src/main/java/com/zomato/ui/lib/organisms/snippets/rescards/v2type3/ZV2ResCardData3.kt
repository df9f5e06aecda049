package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/** A restaurant card (v2 type 3) with a photo carousel: [enableScrolling] lets the user swipe the photos. */
class ZV2ResCardData3(var carouselData: CarouselData? = null, var enableScrolling: Boolean = true) : ZResCardBaseData() {

    /** The card's photo carousel: whether it turns its pages by itself. */
    class CarouselData {
        var shouldAutoScroll: Boolean = true
            private set

        fun setShouldAutoScroll(shouldAutoScroll: Boolean) {
            this.shouldAutoScroll = shouldAutoScroll
        }
    }
}

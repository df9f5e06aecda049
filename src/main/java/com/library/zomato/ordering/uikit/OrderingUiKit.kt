package com.library.zomato.ordering.uikit

/** The ordering module's UI kit: the tracker its snippets report taps and impressions to. */
object OrderingUiKit {
    @JvmStatic
    val tracker: OrderingUikitTracker
        get() = OrderingUikitTracker
}

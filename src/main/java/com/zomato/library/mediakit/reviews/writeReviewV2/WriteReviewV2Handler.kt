package com.zomato.library.mediakit.reviews.writeReviewV2

import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData

/** Hands the write-review screen's order taps to its [listener]. */
class WriteReviewV2Handler(var listener: Listener? = null) {
    interface Listener {
        fun onOrderRatingClicked(data: DeliveryOrderItemData)
    }
}

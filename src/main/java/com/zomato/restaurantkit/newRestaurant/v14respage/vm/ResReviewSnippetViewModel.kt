package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewData
import com.zomato.zdatakit.restaurantModals.Review
import java.lang.ref.WeakReference

/** A review snippet of the restaurant page: the review row it shows, and who hears a tap on it (held weakly). */
class ResReviewSnippetViewModel(listener: Listener?) {

    interface Listener {
        fun onReviewClicked(review: Review?)
    }

    val listenerRef = WeakReference(listener)
    val listenerReference: WeakReference<Listener?>
        get() = listenerRef

    var reviewRvData: RestaurantReviewData? = null
}

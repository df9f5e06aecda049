package com.zomato.ui.android.restaurantCarousel

import androidx.databinding.BaseObservable

/**
 * A photo carousel's state: the badge it shows ([item]), the page in view, whether it turns its pages by itself, and
 * who hears taps on its pages.
 */
class CarouselViewModel : BaseObservable() {

    var item: RestaurantCarouselData? = null
        private set
    var currentPosition: Int = 0
        private set
    var isAutoScrollEnabled: Boolean = true
        private set
    var interactionListener: CarouselInteractionListener? = null
        private set

    fun setItem(item: RestaurantCarouselData?) {
        this.item = item
        notifyChange()
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun setAutoScrollEnabled(enabled: Boolean) {
        isAutoScrollEnabled = enabled
    }

    fun setInteractionListener(listener: CarouselInteractionListener?) {
        interactionListener = listener
    }

    /** A tap on the page in view goes to the listener. */
    fun onPageClicked() {
        interactionListener?.onCarouselPageClicked(currentPosition)
    }
}

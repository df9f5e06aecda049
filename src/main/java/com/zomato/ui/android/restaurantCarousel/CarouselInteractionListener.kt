package com.zomato.ui.android.restaurantCarousel

/** Hears taps on a photo carousel's pages. */
interface CarouselInteractionListener {
    fun onCarouselPageClicked(position: Int)
}

package com.zomato.ui.android.restaurantCarousel

import android.view.View

/** Told when a carousel item's view is bound. */
interface CarouselViewListener {
    fun onBindView(view: View)
}

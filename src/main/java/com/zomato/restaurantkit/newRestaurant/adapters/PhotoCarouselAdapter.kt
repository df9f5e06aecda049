package com.zomato.restaurantkit.newRestaurant.adapters

import android.view.View
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity

/**
 * The items of a restaurant's photo carousel (photos and videos), with the restaurant they belong
 * to and its total photo count; taps, page navigation and view binds go to the listeners set here.
 */
class PhotoCarouselAdapter(
    items: List<CarouselViewEntity>?,
    var photoCount: Int,
    var resId: Int,
) {
    /** The items shown, in order. */
    val items: ArrayList<CarouselViewEntity> = ArrayList(items.orEmpty())

    var photoClickListener: PhotoClickListener? = null

    /** The name some callers give [photoClickListener]. */
    val listener: PhotoClickListener? get() = photoClickListener
    var navigationListener: NavigationListener? = null
    var viewBindListener: ViewBindListener? = null

    val itemCount: Int
        get() = items.size

    /** Replaces the items shown; null leaves the carousel empty. */
    fun setItems(items: List<CarouselViewEntity>?) {
        this.items.clear()
        items?.let { this.items.addAll(it) }
    }

    interface PhotoClickListener {
        fun onItemClicked(item: Int)
    }

    interface NavigationListener {
        fun onPreviousClicked()
        fun onNextClicked()
        fun onSwiped()
    }

    interface ViewBindListener {
        fun bindView(view: View)
    }
}

package com.zomato.restaurantkit.newRestaurant

import com.zomato.restaurantkit.newRestaurant.adapters.PhotoCarouselAdapter
import com.zomato.ui.android.restaurantCarousel.PhotoCarouselCallback
import com.zomato.ui.android.restaurantCarousel.PhotoCarouselData
import okhttp3.FormBody

/** Helpers of the restaurant page's requests. */
object RestaurantUtils {

    /** A form body holding each of [params] (none when null), for the caller to add more fields to. */
    @JvmStatic
    fun getFormBodyBuilder(params: Map<String, String>?): FormBody.Builder = FormBody.Builder().apply {
        params?.forEach { (name, value) -> add(name, value) }
    }

    /**
     * The adapter of a restaurant's photo carousel, or null when [data] has no items to show. The
     * host's [callback] is reached through the carousel's view model, which listens to the adapter.
     */
    @JvmStatic
    fun createPhotoCarouselAdapter(data: PhotoCarouselData, callback: PhotoCarouselCallback?): PhotoCarouselAdapter? =
        if (data.items.isNullOrEmpty()) null else PhotoCarouselAdapter(data.items, data.photoCount, data.resId)
}

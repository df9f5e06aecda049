package com.zomato.library.mediakit.photos.photo

import com.zomato.zdatakit.restaurantModals.CategoryPhotoResponse

/** Holds a restaurant's photos by category for its [view], which shows them from the [selection]ed album. */
class CategoryPhotosPresenter(@JvmField val view: View, @JvmField val selection: Int) {
    @JvmField
    var response: CategoryPhotoResponse? = null

    interface View {
        fun showLoader(show: Boolean)

        fun showEmptyState(show: Boolean)

        fun showPhotos(response: CategoryPhotoResponse?, selection: Int)
    }
}

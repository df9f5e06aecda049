package com.zomato.ui.android.restaurantCarousel

import android.os.Bundle

/** The screen hosting a photo carousel: opens the photo viewer or the full gallery. */
interface PhotoCarouselCallback {
    /** [bundle] holds the tapped "Position" and the "PhotosList". */
    fun onPhotoClicked(bundle: Bundle)

    fun onSeeAllPhotos()
}

package com.zomato.ui.android.restaurantCarousel

import android.os.Bundle
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener

/** The screen hosting a photo carousel: opens the photo viewer or the full gallery. */
interface PhotoCarouselCallback {
    /** [bundle] holds the tapped "Position" and the "PhotosList". */
    fun onPhotoClicked(bundle: Bundle)

    fun onSeeAllPhotos()

    /** Where a carousel video asks to go full screen. */
    val carouselVideoInteraction: VideoEventListener?
}

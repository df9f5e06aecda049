package com.zomato.android.zmediakit.photos.photos.listeners

import com.zomato.android.zmediakit.photos.photos.view.PhotoGalleryView

/** Hears a photo being picked in the gallery. */
interface PhotoListener {
    fun onPhotoSelected(view: PhotoGalleryView)
}

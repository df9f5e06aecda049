package com.zomato.library.mediakit.photos.photos.view

import com.zomato.android.zmediakit.photos.photos.model.Photo

/** The photos a gallery photo row shows, in order. */
class ZGalleryPhotoRowData(val items: ArrayList<Photo> = ArrayList())

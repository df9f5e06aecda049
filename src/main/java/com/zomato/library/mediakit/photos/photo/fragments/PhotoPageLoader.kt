package com.zomato.library.mediakit.photos.photo.fragments

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/** Pages through an album for its [callback] screen: the last page, all photos so far, the next offset, and whether a page is on its way. */
class PhotoPageLoader(@JvmField val callback: Any) {
    @JvmField
    var isLoading = false

    @JvmField
    var offset = 0

    @JvmField
    var pagePhotos: ArrayList<ZPhotoDetails.Container>? = null

    @JvmField
    var allPhotos: ArrayList<ZPhotoDetails.Container>? = null
}

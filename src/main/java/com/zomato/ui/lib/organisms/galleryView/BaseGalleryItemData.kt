package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One page of a gallery: the snippet data that the page's renderer draws. */
data class BaseGalleryItemData(
    val data: UniversalRvData? = null,
) {
    /** The same snippet data, under the name the restaurant header reads it by. */
    val itemData: UniversalRvData?
        get() = data
}

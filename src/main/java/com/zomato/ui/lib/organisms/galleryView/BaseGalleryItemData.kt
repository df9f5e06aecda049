package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One page of a gallery: the snippet data that the page's renderer draws. */
data class BaseGalleryItemData(
    val data: UniversalRvData? = null,
)

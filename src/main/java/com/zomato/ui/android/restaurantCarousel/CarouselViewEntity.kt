package com.zomato.ui.android.restaurantCarousel

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable

/**
 * One item of a photo carousel: a photo ([type] "clickable_photo") or a video ("media"), and
 * whether its impression was already tracked.
 */
class CarouselViewEntity(
    var type: String? = null,
    var photo: ZPhotoDetails? = null,
    var video: NetworkVideoData? = null,
) : Serializable {
    var isTracked: Boolean = false
}

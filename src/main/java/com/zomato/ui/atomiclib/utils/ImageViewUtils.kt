package com.zomato.ui.atomiclib.utils

import android.view.View
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData

/** Image loading for rows whose image is optional. */
object ImageViewUtils {

    /** Shows [data] in [view] at [aspectRatio] (width / height); no image url hides the view. */
    @JvmStatic
    fun loadImage(view: ImageView?, data: ImageData?, aspectRatio: Float?) {
        view ?: return
        if (data?.url.isNullOrBlank()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        AtomicViewUtils.loadImage(view, data, aspectRatio)
    }
}

/** Shows [data] in [view] at [aspectRatio] (width / height); no image url hides the view. */
fun loadImage(view: ImageView?, data: ImageData?, aspectRatio: Float?) = ImageViewUtils.loadImage(view, data, aspectRatio)

package com.zomato.ui.lib.utils

import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import kotlin.math.roundToInt

/** Image helpers of carousels: sizing a slide and loading its image ahead of time. */
object MediaUtils {

    /**
     * Gives [image] the pixel size of one slide when [visibleCards] slides share the screen width, keeping its
     * aspect ratio ([aspectRatio] when given, else the image's own, else square).
     */
    @JvmStatic
    fun prepareImage(image: ImageData, visibleCards: Float, aspectRatio: Float?) {
        val width = (AtomicViewUtils.getScreenWidth() / visibleCards.coerceAtLeast(1f)).roundToInt()
        val ratio = aspectRatio ?: image.aspectRatio ?: 1f
        image.width = width
        image.height = (width / ratio).roundToInt()
    }

    /** Loads [image] into Glide's cache so the slide shows at once when it scrolls in. */
    @JvmStatic
    fun prefetchImage(image: ImageData) {
        val url = image.url?.takeIf { it.isNotBlank() } ?: return
        val request = Glide.with(AtomicInitHolder.context).load(url)
        val w = image.width
        val h = image.height
        if (w != null && h != null && w > 0 && h > 0) request.preload(w, h) else request.preload()
    }
}

package com.zomato.ui.atomiclib.data.image

import com.zomato.ui.atomiclib.data.SimpleImageDimension

/** Picks the size, in pixels, an image is requested at, from the size of the view that shows it. */
interface ImageDimensionInterface {
    fun getImageDimension(viewWidth: Int, viewHeight: Int): SimpleImageDimension
}

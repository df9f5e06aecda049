package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageDimensionInterface

/** Requests the image at a fixed [height] and [width], whatever the view's size. */
class FixedImageDimensions(private val height: Int, private val width: Int) : ImageDimensionInterface {
    override fun getImageDimension(viewWidth: Int, viewHeight: Int): SimpleImageDimension = SimpleImageDimension(width, height)
}

package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageDimensionInterface

/** Requests the image at the full size of the view it fills. */
class DimensionFill : ImageDimensionInterface {
    override fun getImageDimension(viewWidth: Int, viewHeight: Int): SimpleImageDimension =
        SimpleImageDimension(viewWidth, viewHeight)
}

package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The pictures of a stacked-pictures strip, first one at the start. */
data class StackedImageData(val images: List<ImageData>) : Serializable

package com.zomato.ui.atomiclib.data.image

/** The shapes that an [ImageData.type] names. */
object ImageType {
    const val CIRCLE = "circle"
}

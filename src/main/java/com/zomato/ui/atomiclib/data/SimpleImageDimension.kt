package com.zomato.ui.atomiclib.data

/**
 * The size, in pixels, an image is requested at.
 */
data class SimpleImageDimension(
    val viewportWidth: Int,
    val viewportHeight: Int
)

package com.zomato.ui.atomiclib.data.interfaces

/** The size of the window an image is cropped to, and whether crop parameters are dropped. */
interface CropViewportConfig {
    val viewportHeight: Int
    val viewportWidth: Int

    fun dropCropParams(): Boolean
}

package com.zomato.ui.atomiclib.data.interfaces

/** The size of the window an image is shown in, and whether crop parameters are dropped. */
interface ViewportProvider {
    fun getViewportWidth(): Int

    fun getViewportHeight(): Int

    fun dropCropParams(): Boolean
}

/*
 * Reports one fixed size as both the viewport width and height, and never asks for crop parameters
 * to be dropped.
 */
package com.library.zomato.ordering.menucart

import com.zomato.ui.atomiclib.data.interfaces.ViewportProvider

class FixedViewport(val size: Int) : ViewportProvider {
    override fun getViewportWidth(): Int {
        return size
    }

    override fun getViewportHeight(): Int {
        return size
    }

    override fun dropCropParams(): Boolean {
        return false
    }
}

package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A list item whose background has its own top and bottom corner radii (0 = square corners). */
interface CornerRadiusData {
    fun getTopRadius(): Float

    fun getBottomRadius(): Float
}

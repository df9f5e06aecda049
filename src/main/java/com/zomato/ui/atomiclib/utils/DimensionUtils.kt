package com.zomato.ui.atomiclib.utils

/** Arithmetic on pixel sizes. */
object DimensionUtils {

    /** [percent] percent of [size], rounded down (30 of 2000 px is 600 px). */
    @JvmStatic
    fun percentOf(size: Int, percent: Int): Int = size * percent / 100
}

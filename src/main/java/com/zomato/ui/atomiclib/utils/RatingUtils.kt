package com.zomato.ui.atomiclib.utils

/** Rules for the ratings the kit shows. */
object RatingUtils {

    /** A rating shows when it is on the 0 to 5 scale. */
    @JvmStatic
    fun isValidRating(value: Double?): Boolean = value != null && value in 0.0..5.0
}

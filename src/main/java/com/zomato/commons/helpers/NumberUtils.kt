package com.zomato.commons.helpers

import java.util.Locale

/** Numbers as the screens show them. */
object NumberUtils {

    /** A count as shown on a badge: 999 as is, 1200 as 1.2K, 3400000 as 3.4M. */
    @JvmStatic
    fun formatCount(count: Int): String = when {
        count >= 999_950 -> compact(count / 1_000_000.0) + "M"
        count >= 1_000 -> compact(count / 1_000.0) + "K"
        else -> count.toString()
    }

    private fun compact(value: Double): String = String.format(Locale.US, "%.1f", value).removeSuffix(".0")
}

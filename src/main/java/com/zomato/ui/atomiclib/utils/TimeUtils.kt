package com.zomato.ui.atomiclib.utils

/** Splits a duration in seconds into clock parts. */
object TimeUtils {
    /** The minutes within the hour (0..59) of [seconds]. */
    @JvmStatic fun getMinutes(seconds: Long): Long = (seconds % 3600) / 60

    /** The seconds within the minute (0..59) of [seconds]. */
    @JvmStatic fun getSeconds(seconds: Long): Long = seconds % 60
}

package com.zomato.crystal.util

/** One status poll of the tracking page: when it was sent, and the delay (ms) it was scheduled with. */
data class PollDataTrackingDTO(val timestamp: Long, val delay: Long)

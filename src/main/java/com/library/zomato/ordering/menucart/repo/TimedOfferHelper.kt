package com.library.zomato.ordering.menucart.repo

import android.os.CountDownTimer

/** The cart's timed offers by id, when each expires (epoch ms), and the countdown of the one the cart shows. */
class TimedOfferHelper {
    val timedOffers: HashMap<String, Any> = HashMap()
    val expiryTimestamps: HashMap<String, Long> = HashMap()
    var countDownTimer: CountDownTimer? = null
}

package com.application.zomato.login

import android.os.CountDownTimer
import com.library.zomato.ordering.menucart.repo.TimedOfferHelper

/**
 * Counts down the timed offer [offerId] for [millis] ms, a tick a second; [onTick] hears the time left, and 0 once
 * the offer has expired, when it leaves [helper].
 */
class TimedOfferCountDownTimer(
    millis: Long,
    private val helper: TimedOfferHelper,
    private val offerId: String,
    private val onTick: (String, Long) -> Unit,
) : CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) = onTick(offerId, millisUntilFinished)

    override fun onFinish() {
        helper.timedOffers.remove(offerId)
        helper.countDownTimer = null
        onTick(offerId, 0L)
    }
}

package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Swallows every touch of the card row while it scrolls to the chosen card. */
class ScratchCardTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}

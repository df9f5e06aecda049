package com.zomato.ui.android.tour.models

/**
 * How a guided tour's spotlight behaves: with [dismissOnOutsideTouch] a tap outside the card ends
 * the tour; otherwise only the action button moves it on.
 */
data class SpotlightConfig(
    val dismissOnOutsideTouch: Boolean = false,
)

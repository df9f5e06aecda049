package com.zomato.android.zcommons.aerobar

/** Hears the taps on an aero bar: its action button and its body. */
interface AeroBarClickListener {
    fun onActionClicked(data: AeroBarData)

    fun onBodyClicked(data: AeroBarData)
}

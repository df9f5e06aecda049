package com.zomato.android.zcommons.aerobar

/** Base of the callbacks that the aerobar's host screen implements. */
interface AeroBarBaseCallbacks {
    /** The bar's body was tapped: true when the host took the tap, false to leave it to the bar. */
    fun onAeroBarBodyClicked(data: AeroBarData?): Boolean = false
}

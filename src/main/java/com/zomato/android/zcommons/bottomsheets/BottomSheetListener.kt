package com.zomato.android.zcommons.bottomsheets

/** Told when a bottom sheet the host opened has been dismissed. */
interface BottomSheetListener {
    fun onBottomSheetDismissed()
}

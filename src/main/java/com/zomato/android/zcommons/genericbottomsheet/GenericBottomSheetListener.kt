package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** The host of a generic bottom sheet, told when the sheet's action completes (or fails) with its data. */
interface GenericBottomSheetListener {
    fun onBottomSheetAction(flag: Boolean, data: GenericBottomSheetData?)
}

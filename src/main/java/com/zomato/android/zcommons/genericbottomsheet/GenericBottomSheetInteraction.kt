package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** The host of a generic bottom sheet: told when the sheet shows or hides, and of the filters applied in it. */
interface GenericBottomSheetInteraction {

    fun onBottomSheetShown(isDialogShown: Boolean, data: GenericBottomSheetData?) {}

    /** The filters chosen in the sheet, by key; a host without filters ignores them. */
    fun applyFilters(appliedFilters: LinkedHashMap<String, Any?>) {}
}

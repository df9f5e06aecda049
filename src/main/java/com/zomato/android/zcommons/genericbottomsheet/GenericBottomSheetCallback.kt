package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** What a generic bottom sheet tells its host: new tracking data, a tapped action, and new sheet data. */
interface GenericBottomSheetCallback {
    fun onTrackingDataUpdated(hashMap: LinkedHashMap<*, *>)
    fun onActionItemClick(actionItemData: ActionItemData?)
    fun onBottomSheetDataUpdated(isUpdated: Boolean, data: GenericBottomSheetData?)
}

package com.zomato.android.zcommons.bottomsheets

import com.zomato.android.zcommons.utils.ClickEvent
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A host of bottom sheets that also runs the actions its sheets hand back. */
interface BottomSheetActionListener : BottomSheetListener {

    /** Runs [data], an action a bottom sheet asked its host for. */
    fun showActionItem(data: ActionItemData)

    object Helper {
        /** Posts [data] as a [ClickEvent], so the screen that listens to click events resolves it. */
        @JvmStatic
        fun handleActionItem(data: ActionItemData) {
            EventBus.post(BusEvent(ClickEvent, data))
        }
    }
}

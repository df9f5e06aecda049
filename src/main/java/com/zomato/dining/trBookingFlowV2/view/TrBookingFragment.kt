package com.zomato.dining.trBookingFlowV2.view

import androidx.fragment.app.Fragment
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The table-booking page; its bottom button runs the booking's actions. */
class TrBookingFragment : Fragment() {

    fun handleBookingClickAction(clickAction: ActionItemData?) {
        DiningClickActionHandler.handleClickAction(clickAction, activity)
    }
}

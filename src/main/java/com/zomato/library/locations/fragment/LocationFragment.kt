package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.utils.Utils

/** The location header of a page; its icons' taps run their click action. */
class LocationFragment : Fragment() {

    fun handleActionItemClick(actionItemData: ActionItemData?) {
        Utils.handleAction(context, actionItemData, arguments)
    }
}

package com.zomato.dining.commons.ui

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.utils.Utils

/** The dining tab's location strip; its icons run location actions (change, detect ...). */
class DiningLocationFragment : Fragment() {
    fun onLocationAction(actionItemData: ActionItemData?) {
        Utils.handleAction(context, actionItemData, arguments)
    }
}

package com.library.zomato.ordering.views.actionBar

import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A bar of action items (e.g. the drawer's quick actions); taps go to its [Interaction]. */
class ActionBarView {

    interface Interaction {
        fun onActionItemClicked(data: ActionBarItemData)

        /** [actionItemData] is the picked item's action; without one, [fallbackText] is what was picked. */
        fun onActionItemSelected(actionItemData: ActionItemData?, fallbackText: String?)
    }
}

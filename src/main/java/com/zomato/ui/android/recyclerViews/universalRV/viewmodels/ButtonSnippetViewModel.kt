package com.zomato.ui.android.recyclerViews.universalRV.viewmodels

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A button row of a list. */
class ButtonSnippetViewModel {

    /** Told when the row's button is tapped, with the row's type, tracking and postback. */
    interface Interaction {
        fun onActionButtonClicked(type: String?, trackingData: String, postBack: String?, actionItemData: ActionItemData?)
    }
}

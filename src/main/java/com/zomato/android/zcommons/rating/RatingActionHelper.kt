package com.zomato.android.zcommons.rating

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The rating prompt's buttons: a tapped button's action goes to [listener]. */
class RatingActionHelper(val listener: Listener) {

    interface Listener {
        fun onActionClicked(actionItemData: ActionItemData)
    }
}

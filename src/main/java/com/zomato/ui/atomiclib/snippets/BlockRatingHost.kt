package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A block of rating actions; a tap on one of them hands its action to the [ZBlockRatingInteraction]. */
interface BlockRatingHost {

    interface ZBlockRatingInteraction {
        fun onActionItemClicked(actionItemData: ActionItemData)
    }
}

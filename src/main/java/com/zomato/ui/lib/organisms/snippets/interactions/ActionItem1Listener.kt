package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears the taps on a card's first and second action buttons. */
interface ActionItem1Listener {
    fun onActionItem1Clicked(clickAction: ActionItemData?)
    fun onActionItem2Clicked(clickAction: ActionItemData?)
}

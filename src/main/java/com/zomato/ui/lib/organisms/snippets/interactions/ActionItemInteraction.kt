package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A page that carries out the click actions of its snippets. */
interface ActionItemInteraction {
    fun handleClickAction(data: ActionItemData?)
}

package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears taps on restaurant cards: the card's data, its action, and the action of the part of the card tapped (if any). */
interface ResCardInteraction {
    fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, resCardClickAction: ActionItemData?)
}

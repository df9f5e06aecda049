package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/** Hears taps on restaurant cards: the card's data, its action, and the action of the part of the card tapped (if any). */
interface RestaurantClickInteraction {
    fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, resCardClickAction: ActionItemData?)
}

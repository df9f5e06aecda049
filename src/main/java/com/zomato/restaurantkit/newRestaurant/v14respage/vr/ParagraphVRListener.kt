package com.zomato.restaurantkit.newRestaurant.v14respage.vr

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears a tap on a paragraph row that has a click action. */
interface ParagraphVRListener {
    fun onParagraphClicked(clickAction: ActionItemData)
}

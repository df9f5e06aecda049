package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The page that holds a floating view: it runs the view's action when the view is tapped. */
interface FloatingViewInteraction {
    fun onFloatingViewClicked(clickAction: ActionItemData?)
}

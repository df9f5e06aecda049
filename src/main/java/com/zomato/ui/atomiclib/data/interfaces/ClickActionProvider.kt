package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Data whose view runs [clickAction] on a tap, then [secondaryClickActions]. */
interface ClickActionProvider {
    val clickAction: ActionItemData?
    val secondaryClickActions: List<ActionItemData>?
}

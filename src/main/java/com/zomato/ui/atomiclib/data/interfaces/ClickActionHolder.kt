package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Data that carries the action run when its view is tapped. */
interface ClickActionHolder {
    val clickAction: ActionItemData?
}

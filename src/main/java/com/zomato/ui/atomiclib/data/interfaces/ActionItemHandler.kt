/*
 * A one-method contract; the action handed over may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a server-sent action. */
interface ActionItemHandler {
    fun handleAction(actionItemData: ActionItemData?)
}

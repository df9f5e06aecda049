package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the action of a search entry (a header's search button). */
interface SearchActions {
    fun handleSearchAction(clickAction: ActionItemData?)
}

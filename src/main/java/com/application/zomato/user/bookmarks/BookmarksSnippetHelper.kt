package com.application.zomato.user.bookmarks

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Handles what the buttons of a bookmarks snippet do. */
fun interface BookmarksSnippetHelper {
    fun onActionClicked(action: ActionItemData)
}

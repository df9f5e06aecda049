/*
 * Handles a tap on a toast snippet's button by running the button's action for the held activity
 * through CrystalActionHandler in the action-item-resolver flow. After the action is started, it
 * dismisses the toast.
 */
package com.application.zomato.bookmarks

import android.app.Activity
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.ActionSnippet
import com.zomato.ui.atomiclib.snippets.ToastSnippetManager

class BookmarkButtonClickHandler(private val activity: Activity) : ActionSnippet.ActionSnippetListener {
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        CrystalActionHandler.performAction(
            actionItemData, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
        )
        ToastSnippetManager.dismiss()
    }
}

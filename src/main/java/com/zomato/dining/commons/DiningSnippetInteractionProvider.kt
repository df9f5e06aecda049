package com.zomato.dining.commons

import androidx.fragment.app.FragmentActivity
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the click actions of a dining page's rows in [activity]; a page may override what it handles itself. */
abstract class DiningSnippetInteractionProvider(val activity: FragmentActivity) {
    open fun handleClickAction(actionItemData: ActionItemData?) {
        DiningClickActionHandler.handleClickAction(actionItemData, activity)
    }
}

package com.library.zomato.ordering.gold

import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The full-page gold membership offer shown over the menu; its buttons and images run their actions. */
class GoldFullPageFragment : BaseFragment() {

    /** Implemented by the screen that hosts the page. */
    interface Callback

    fun handleClickAction(clickAction: ActionItemData?) {
        clickAction ?: return
        CrystalActionHandler.performAction(clickAction, activity)
    }
}

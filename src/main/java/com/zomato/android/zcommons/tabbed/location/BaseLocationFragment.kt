package com.zomato.android.zcommons.tabbed.location

import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.init.CommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Base of the pages that show the user's location (home tabs, address forms): runs their header's actions. */
abstract class BaseLocationFragment : LazyStubFragment() {

    /** The page's location row, once its view is inflated (the money tab's header has one). */
    @JvmField
    var locationSnippet: LocationSnippet? = null

    /** Runs [actionItemData] over this page's activity through the app's commons callbacks. */
    open fun handleClickAction(actionItemData: ActionItemData) {
        if (!CommonsInit.isCommunicatorInitialized()) return
        CommonsInit.communicator.handleClickAction(actionItemData, activity, context = context)
    }

    /** A tap on one of the header's icons runs the icon's action. */
    fun handleIconAction(actionItemData: ActionItemData) = handleClickAction(actionItemData)
}

package com.zomato.android.zcommons.fragment

import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A commons kit page whose layout inflates lazily; its actions run through the commons host's click handler. */
abstract class BaseCommonsKitLazyStubFragment : LazyStubFragment() {

    /** The tag of the commons host the page runs under (none: the host set up without a tag). */
    open val currentTag: String?
        get() = null

    companion object {
        /** Runs [actionItemData] from [fragment]'s screen through its commons host. */
        @JvmStatic
        fun resolveActionItem(fragment: BaseCommonsKitLazyStubFragment, actionItemData: ActionItemData, flowType: FLOW_TYPE) {
            CommonsInitializer.getClickActionHandler(fragment.currentTag)
                ?.handleClickAction(actionItemData, fragment.activity, flowType = flowType)
        }
    }
}

package com.zomato.android.zcommons.referralScratchCard

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData

/** The referral scratch-card page; its buttons' actions are resolved through the app's commons callbacks. */
class ReferralScratchCardFragment : Fragment() {

    /** The common payload of the last tapped button's tracking, sent with the page's later events. */
    var clickedCommonPayload: String? = null

    /** Runs [actionItemData] over this page's activity; false when nothing handled it. */
    fun resolveClickAction(actionItemData: ActionItemData, flowType: FLOW_TYPE, snippetData: SnippetClickHandlerData?): Boolean {
        if (!CommonsInit.isCommunicatorInitialized()) return false
        return CommonsInit.communicator.handleClickAction(
            actionItemData, activity, context = context, flow = flowType, snippetData = snippetData
        )
    }
}

package com.application.zomato.zpl

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * The prediction league landing page. Its action button ([actionTextView], with [actionProgress]
 * while a call runs) can carry a multi-action: the action that makes the API call is picked from
 * it and called.
 */
class ZPLFragment : Fragment() {

    var actionTextView: TextView? = null
    var actionProgress: View? = null

    /**
     * The action of [action] that makes the API call: [action] itself when it carries the call,
     * else the first of its list of actions that does; [action] when none does.
     */
    fun resolveMultiAction(action: ActionItemData): ActionItemData {
        if (action.actionData is ApiCallActionData) return action
        val actions = action.actionData as? List<*> ?: return action
        return actions.filterIsInstance<ActionItemData>().firstOrNull { it.actionData is ApiCallActionData } ?: action
    }

    /** Makes the call [data] describes, as an "api_call_on_tap" action of the page. */
    fun callApi(data: ApiCallActionData) {
        CrystalActionHandler.performAction(ActionItemData(actionType = "api_call_on_tap", actionData = data), activity, context = context)
    }
}

package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A chat snippet that carries an action ([actionData]): a tap, or its delay running out, hands it to [interaction]. */
class ActionSnippet(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onActionClicked(view: View?, actionData: ActionItemData?)
    }

    var interaction: Interaction? = null
    var actionData: ActionItemData? = null

    companion object {
        @JvmStatic
        fun handleDelayedAction(snippet: ActionSnippet) {
            snippet.interaction?.onActionClicked(snippet, snippet.actionData)
        }
    }
}

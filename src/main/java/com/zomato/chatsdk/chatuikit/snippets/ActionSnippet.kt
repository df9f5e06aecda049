package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A chat snippet that carries an action ([actionData]): a tap, or its delay running out, hands it to [interaction]. */
class ActionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onActionClicked(view: View?, actionData: ActionItemData?)
    }

    var actionData: ActionItemData? = null
    var interaction: Interaction? = null

    companion object {
        @JvmStatic
        fun handleDelayedAction(snippet: ActionSnippet) {
            snippet.interaction?.onActionClicked(snippet, snippet.actionData)
        }
    }
}

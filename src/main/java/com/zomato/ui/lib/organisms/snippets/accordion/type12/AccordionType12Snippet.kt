package com.zomato.ui.lib.organisms.snippets.accordion.type12

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The accordion snippet type 12: a header over content that opens and closes. */
class AccordionType12Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var interaction: Interaction? = null

    interface Interaction {
        fun onAccordionSnippetType12ItemClicked(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?)
    }

    init {
        orientation = VERTICAL
    }

    companion object {
        /** The step posted after the snippet changed: it is measured again so the open part gets its height. */
        @JvmStatic
        fun runPendingAction(snippet: AccordionType12Snippet) {
            snippet.requestLayout()
        }
    }
}

package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The image-text snippet of type v3 35, with a button whose action goes to [interaction]. */
class V3ImageTextType35View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType35ButtonClicked(actionItemData: ActionItemData?)
    }

    companion object {
        /** Measures and lays [view] out again, after its content changed size. */
        @JvmStatic
        fun refreshLayout(view: V3ImageTextType35View) {
            view.requestLayout()
        }
    }
}

package com.zomato.ui.lib.organisms.snippets.imagetext.v3type63

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The image-text snippet v3 type 63; a tap on its bottom button goes to [interaction]. */
class V3ImageTextType63View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?)
    }

    var interaction: Interaction? = null
}

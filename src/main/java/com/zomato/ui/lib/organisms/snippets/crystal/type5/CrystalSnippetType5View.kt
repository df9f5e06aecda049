package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An order-tracking snippet with an image; a tap on the image opens it large through [interaction]. */
class CrystalSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData?)
    }

    var interaction: Interaction? = null
}

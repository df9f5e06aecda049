package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The view of an image-text snippet of type 36; its taps go to [interaction]. */
class ImageTextSnippetType36View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        /** The snippet was tapped: its [clickAction] (if any) and [data]; [isLongPress] for a long press. */
        fun onType36ItemClicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType36, isLongPress: Boolean)
    }
}

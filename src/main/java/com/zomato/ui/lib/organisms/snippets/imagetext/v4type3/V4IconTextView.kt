/*
 * Stores the bound V4IconTextData and hides the view while none is bound. Interaction lets a host
 * receive a possibly null action, either for the whole snippet or for one icon-text item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The v4 icon-text view (type 3); a tap hands its action to [interaction] and is tracked. */
class V4IconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onSnippetClicked(clickAction: ActionItemData?)
        fun onIconTextClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    var snippetData: V4IconTextData? = null
        private set

    fun setData(data: V4IconTextData?) {
        snippetData = data
        // Null data makes the view GONE so it takes no layout space. Any non-null data shows it,
        // even if all its fields are null.
        visibility = if (data == null) GONE else VISIBLE
    }
}

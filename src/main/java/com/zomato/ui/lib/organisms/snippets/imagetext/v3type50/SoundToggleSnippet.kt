package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The sound-toggle snippet (v3 type 50); a tap on its button hands the button's action to [listener]. */
class SoundToggleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3Type50ButtonClicked(clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    var snippetData: V3ImageTextSnippetDataType50? = null

    fun setData(data: V3ImageTextSnippetDataType50?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

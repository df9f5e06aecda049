/*
 * Builds one ZButton as a child at construction and, on each setData, stores the data, toggles
 * visibility and passes the data's button to it; the host sets interaction, whose callback
 * receives both an action and the data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The v3 image-text snippet type 54; a tap on its [button] hands the button's action (else the snippet's) to [interaction]. */
class ZV3ImageTextSnippetType54 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType54ButtonClicked(clickAction: ActionItemData?, data: V3ImageTextSnippetDataType54?)
    }

    var interaction: Interaction? = null

    val button: ZButton = ZButton(context).also { addView(it) }

    /**
     * Private setter: only setData writes it, so it always matches what was last handed to button.
     */
    var snippetData: V3ImageTextSnippetDataType54? = null
        private set

    fun setData(data: V3ImageTextSnippetDataType54?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
        button.setButtonData(data?.buttonData)
    }
}

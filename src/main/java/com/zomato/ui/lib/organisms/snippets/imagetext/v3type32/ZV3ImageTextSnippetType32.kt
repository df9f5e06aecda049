package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The v3 image-text snippet type 32: a tap runs its action, or (without one) steps its count up; both go to [interaction] ([listener] is the same). */
class ZV3ImageTextSnippetType32 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType32Click(clickAction: ActionItemData?, data: V3ImageTextSnippetDataType32?)

        fun onV3ImageTextSnippetType32StepperIncrease(data: V3ImageTextSnippetDataType32?)
    }

    var interaction: Interaction? = null

    var snippetData: V3ImageTextSnippetDataType32? = null

    fun setData(data: V3ImageTextSnippetDataType32?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    val listener: Interaction?
        get() = interaction

    /** The bound data (the same as [snippetData]). */
    val currentData: V3ImageTextSnippetDataType32?
        get() = snippetData
}

package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The v3 image-text snippet type 77; a tap on its bottom button goes to [listener] unless the button is disabled. */
class V3Type77Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType77ButtonClicked(clickAction: ActionItemData?)
        fun onV3ImageTextSnippetType77Clicked(clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    /** The same as [listener]. */
    val interaction: Interaction?
        get() = listener

    var snippetData: V3ImageTextSnippetDataType77? = null

    fun setData(data: V3ImageTextSnippetDataType77?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    /** The view that gives haptic feedback on a tap (the snippet itself). */
    val hapticView: View?
        get() = this

    /** The view that plays the disabled-click animation (the snippet itself). */
    val animatedView: View?
        get() = this
}

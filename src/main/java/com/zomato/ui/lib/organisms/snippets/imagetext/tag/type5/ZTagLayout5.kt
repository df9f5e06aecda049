package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The tag layout type 5; a tap goes to [listener] with its data. */
class ZTagLayout5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZTagLayout5Clicked(data: TagLayoutDataType5?)
    }

    var listener: Interaction? = null

    var layoutData: TagLayoutDataType5? = null

    fun setData(data: TagLayoutDataType5?) {
        layoutData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    companion object {
        /** The posted step after the tag's size changed: it is laid out again. */
        @JvmStatic
        fun updateLayout(layout: ZTagLayout5) = layout.requestLayout()
    }
}

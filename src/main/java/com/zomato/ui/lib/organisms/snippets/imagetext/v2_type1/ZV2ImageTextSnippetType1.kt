package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The v2 image-text snippet type 1; a tap goes to [listener] with its data. */
class ZV2ImageTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The bound data; the snippet hides without any. */
    var data: V2ImageTextSnippetDataType1? = null
        set(value) {
            field = value
            visibility = if (value == null) GONE else VISIBLE
        }

    var listener: ImageTextType1ClickListener? = null
}

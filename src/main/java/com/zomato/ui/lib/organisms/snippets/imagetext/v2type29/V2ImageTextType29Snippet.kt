package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The v2 image-text snippet type 29; a tap goes to [listener]. */
class V2ImageTextType29Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var listener: Listener? = null

    interface Listener {
        fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29)
    }
}

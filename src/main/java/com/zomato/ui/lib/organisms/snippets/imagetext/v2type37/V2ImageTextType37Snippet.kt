package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The v2 image-text snippet type 37 showing [data]; its right button goes to [listener]. */
class V2ImageTextType37Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var data: V2ImageTextSnippetDataType37? = null
    var listener: V2ImageTextSnippetType37Interaction? = null
}

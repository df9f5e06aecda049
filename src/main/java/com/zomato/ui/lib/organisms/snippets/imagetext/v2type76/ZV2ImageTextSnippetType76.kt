package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The v2 image-text snippet type 76. */
class ZV2ImageTextSnippetType76 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    companion object {
        const val CLASS_INIT_VALUE: Int = 0
    }
}

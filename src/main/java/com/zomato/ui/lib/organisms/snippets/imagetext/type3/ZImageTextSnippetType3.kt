package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet of type 3; its size follows its image once that is drawn. */
class ZImageTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** Measures and lays [view] out again, after its content changed size. */
        @JvmStatic
        fun updateLayout(view: ZImageTextSnippetType3) {
            view.requestLayout()
        }
    }
}

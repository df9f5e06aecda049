package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The image-text snippet type 10; its [anchorView] (the tag over the image) is placed by its right margin. */
class ZImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var anchorView: View? = View(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }
}

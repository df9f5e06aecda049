package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Image-text snippet type 14: an image in [imageContainer], whose left margin the snippet sets once laid out. */
class ZImageTextSnippetType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var imageContainer: FrameLayout? = FrameLayout(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}

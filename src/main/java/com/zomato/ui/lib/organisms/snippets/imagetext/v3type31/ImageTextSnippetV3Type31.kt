package com.zomato.ui.lib.organisms.snippets.imagetext.v3type31

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The v3 image-text snippet type 31: an image as wide as the snippet, its height from the image's own size. */
class ImageTextSnippetV3Type31 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)

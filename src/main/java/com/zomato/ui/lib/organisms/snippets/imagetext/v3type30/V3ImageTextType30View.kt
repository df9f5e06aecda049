package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet of type v3 30. */
class V3ImageTextType30View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Hears the snippet's data being bound and updated. */
    interface V3ImageTextType30Listener {

        /** The interface's default bodies, called without a listener: nothing happens unless an implementation overrides it. */
        object DefaultImpls {
            @JvmStatic
            fun bindData(item: V3ImageTextSnippetDataType30) {
            }

            @JvmStatic
            fun updateData(item: V3ImageTextSnippetDataType30) {
            }
        }
    }
}

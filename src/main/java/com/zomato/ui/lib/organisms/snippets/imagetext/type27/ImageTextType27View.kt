/*
 * Keeps a type 27 item's tap listener and last bound data; setData records the data and hides the
 * view when it is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type27

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** An image-text type 27 item; a tap goes to [listener] with its data. */
class ImageTextType27View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onType27ItemClicked(data: ImageTextType27ItemData?)
    }

    var listener: Interaction? = null

    var itemData: ImageTextType27ItemData? = null
        /**
         * Only setData writes it, so it matches the last bound item.
         */
        private set

    fun setData(data: ImageTextType27ItemData?) {
        itemData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

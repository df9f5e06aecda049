package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.image.ImageData

/** A checkable customisation row with the option's picture; a tap on the picture goes to [mImageClickListener]. */
class ZCheckableStripWithImageV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface ImageClickListener {
        fun onImageClicked(imageData: ImageData)
    }

    var mImageClickListener: ImageClickListener? = null
}

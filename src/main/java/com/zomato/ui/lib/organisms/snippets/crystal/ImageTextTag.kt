package com.zomato.ui.lib.organisms.snippets.crystal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A tag of a small image followed by a text, over the tag's background colour. */
class ImageTextTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val image = ImageView(context)

    private val text = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val iconSize = ResourceUtils.getDimensionPixelSize(R.dimen.size_20)
        addView(image, LayoutParams(iconSize, iconSize))
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows [data]'s image and text; each part without data hides, and the background resets. */
    fun setData(data: TagData?) {
        AtomicViewUtils.loadImage(image, data?.image)
        AtomicViewUtils.setTextData(text, data?.tagText)
        val bg = AtomicViewUtils.resolveColor(context, data?.tagColorData)
        if (bg != null) setBackgroundColor(bg) else background = null
    }
}

package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZImageTagData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A tag made of a small image and a line of text side by side (a dish's veg mark, a timer tag). */
open class ZImageTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context)
    private val textView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(imageView)
        addView(textView)
    }

    /** Shows [data]'s image at [width] x [height] px and its text; what [data] lacks is hidden. */
    fun setImageTagData(data: ZImageTagData?, width: Int, height: Int) {
        imageView.layoutParams = LayoutParams(width, height)
        AtomicViewUtils.loadImage(imageView, data?.imageData)
        imageView.visibility = if (data?.imageData == null) View.GONE else View.VISIBLE
        textView.text = data?.textData?.text
        textView.visibility = if (data?.textData?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTagData(data: ZImageTagData?, width: Int, height: Int) = setImageTagData(data, width, height)

    fun setTagData(data: TagData?, width: Int, height: Int) =
        setImageTagData(data?.let { ZImageTagData(imageData = it.imageData, textData = it.tagText) }, width, height)
}

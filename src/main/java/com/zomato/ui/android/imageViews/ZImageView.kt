package com.zomato.ui.android.imageViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The app's plain image view, showing server image data. */
open class ZImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Shows [data] at [aspectRatio] (width / height, null for the image's own). */
    fun setImageData(data: ZImageData?, aspectRatio: Float?) = AtomicViewUtils.setImageData(this, data, aspectRatio)
}

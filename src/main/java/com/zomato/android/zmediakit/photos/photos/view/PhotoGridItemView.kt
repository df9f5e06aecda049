package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/** One photo of a photo grid: the photo ([photoView], also [imageView]) over its [placeholderView] while it loads. */
class PhotoGridItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val placeholderView: View? = View(context).also { addView(it) }
    val photoView: ImageView = ImageView(context).also { addView(it) }
    val imageView: ImageView?
        get() = photoView
}

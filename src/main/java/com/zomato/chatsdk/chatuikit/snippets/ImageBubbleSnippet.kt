package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface

/** A chat bubble showing an image; a tap opens it (with a shared-element transition where asked). */
class ImageBubbleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onImageClicked(data: ImageBubbleDataInterface)
    }

    interface Interaction {
        fun onImageClicked(data: ImageBubbleDataInterface, imageView: ImageView?, transitionName: String)
    }

    val imageView: ImageView = ImageView(context).also { addView(it) }
    var data: ImageBubbleDataInterface? = null
    var listener: Listener? = null
    var interaction: Interaction? = null
}

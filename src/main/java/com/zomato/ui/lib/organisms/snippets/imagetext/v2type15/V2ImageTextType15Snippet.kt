package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The v2 image-text snippet type 15: an image that flips to the next of its images with a short animation. */
class V2ImageTextType15Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var snippetData: V2ImageTextSnippetDataType15? = null
        private set

    /** The same as [snippetData]. */
    val data: V2ImageTextSnippetDataType15?
        get() = snippetData

    /** Hears a tap on the snippet's action. */
    interface Interaction {
        fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)
    }

    var interactionListener: Interaction? = null

    private val imageView = ZRoundedImageView(context).also { addView(it) }

    fun setData(data: V2ImageTextSnippetDataType15?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
        bindImage(data?.imageContainer?.images?.firstOrNull(), 0)
    }

    /** Shows [image] and records [position] as the image on screen. */
    fun bindImage(image: ImageData?, position: Int) {
        snippetData?.imageContainer?.animationCurrentImagePosition = position
        AtomicViewUtils.loadImage(imageView, image, null)
    }

    /** The flip: the image turns in around its vertical axis. */
    fun playAnimation() {
        imageView.rotationY = 90f
        imageView.animate().rotationY(0f).setDuration(300L).start()
    }
}

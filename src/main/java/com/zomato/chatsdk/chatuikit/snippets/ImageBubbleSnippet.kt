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

        /** A tap on the bubble (which also starts its download). */
        fun onImageBubbleClicked(data: ImageBubbleDataInterface) = onImageClicked(data, null, "")
    }

    val imageView: ImageView = ImageView(context).also { addView(it) }
    var data: ImageBubbleDataInterface? = null
    var listener: Listener? = null
    var interaction: Interaction? = null

    /** The bubble's data while it waits for its image; [DownloadState.shouldDownload] starts the download. */
    val imageBubbleData: DownloadState?
        get() = data?.let { downloadState }
    private val downloadState = DownloadState()

    class DownloadState(var shouldDownload: Boolean = false)

    /** Loads the bubble's image once the user asked for it. */
    fun startDownload(state: DownloadState) {
        if (!state.shouldDownload) return
        data?.imageUrl?.let { com.zomato.ui.atomiclib.utils.AtomicViewUtils.loadImage(imageView, com.zomato.ui.atomiclib.data.image.ImageData(url = it)) }
    }
}

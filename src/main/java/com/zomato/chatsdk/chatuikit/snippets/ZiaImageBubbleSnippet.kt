package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import java.io.Serializable

/** The chat bot's image bubble; a tap hands the image, the extras and its message id to [listener]. */
class ZiaImageBubbleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    class Data(val imageUrl: String? = null, val messageId: String? = null) : Serializable

    interface Listener {
        fun onZiaImageClicked(data: Data, extra: Any?, messageId: String?)
    }

    /** A bubble's image, downloaded only once it is tapped ([shouldDownload]). */
    class BubbleData(override val imageUrl: String? = null) : ImageBubbleDataInterface, Serializable {
        var shouldDownload: Boolean = false
    }

    /** Told when the bubble's image is tapped. */
    interface Interaction {
        fun onImageClicked(data: BubbleData)
    }

    var bubbleData: BubbleData? = null
    var interaction: Interaction? = null
    /** The image shown: the bubble's URL once it may be downloaded, else none. */
    var shownImageUrl: String? = null
        private set

    fun updateImage(data: BubbleData) {
        bubbleData = data
        shownImageUrl = data.imageUrl.takeIf { data.shouldDownload }
    }

    var data: Data? = null
    var extra: Any? = null
    var listener: Listener? = null
}

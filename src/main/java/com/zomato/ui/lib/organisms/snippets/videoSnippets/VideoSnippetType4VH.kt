/*
 * Shows a video card as its thumbnail image. Setting the video data reloads the image. A tap on
 * the card goes to a ViewClickRouter built with this view and code 1.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ViewClickRouter

/** A video card showing the video's still; a tap hands the video's click action and id to [interaction]. */
class VideoSnippetType4VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: VideoSnippetType4Listener? = null,
) : FrameLayout(context, attrs) {

    interface VideoSnippetType4Listener {
        fun onVideoSnippetType4Clicked(clickAction: ActionItemData?, id: String?)
    }

    /**
     * Fills the card's width with a wrap-content height, so the card's height follows the loaded
     * image.
     */
    private val thumbnail = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    var videoData: NetworkVideoData? = null
        set(value) {
            field = value
            // Runs on every assignment, including null, so clearing the data also passes null
            // thumbnail and ratio to the loader.
            AtomicViewUtils.loadImage(thumbnail, value?.thumbnail, value?.aspectRatio)
        }

    init {
        setOnClickListener(ViewClickRouter(this, 1))
    }
}

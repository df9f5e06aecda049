/*
 * View that holds an attached media list and a tap listener. It builds no children itself, and
 * both fields stay null until the caller sets them.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import java.io.Serializable

/** A chat message's attached media; a tap hands the whole list to [interaction]. */
class AttachmentSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    class AttachmentData(val mediaList: List<LocalMediaItemData>? = null) : Serializable

    interface Interaction {
        /**
         * Gets the whole list rather than one item, so the handler chooses what to open.
         */
        fun onMediaClicked(mediaList: List<LocalMediaItemData>?)
    }

    var attachmentData: AttachmentData? = null
    var interaction: Interaction? = null
}

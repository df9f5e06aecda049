/*
 * Holder view for a message bubble's data and its tap listener, both set from outside.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData

/** A chat message bubble; a tap hands its data to [interaction]. */
class BubbleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onBubbleClicked(data: BaseBubbleData)
    }

    var bubbleData: BaseBubbleData? = null
    var interaction: Interaction? = null
    /**
     * Read-only alias of interaction, so setting interaction also changes what listener returns.
     */
    val listener: Interaction?
        get() = interaction
}

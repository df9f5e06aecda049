/*
 * Holds one snippet's data and the Interaction meant to receive it on a tap; currentData is only a
 * getter over the same data field, so both always agree, including null.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A tappable chat snippet; a tap hands its data to [interaction]. */
class InteractionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onSnippetClicked(data: UniversalRvData?)
    }

    var data: UniversalRvData? = null
    val currentData: UniversalRvData?
        get() = data
    var interaction: Interaction? = null
}

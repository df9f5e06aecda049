/*
 * Adds one rounded image view in init and keeps the snippet's data and listener; setData stores
 * the data and hides the whole row when it is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/** The v2 image-text snippet type 10: an image beside the snippet's content; taps go to [interaction]. */
class ZV2ImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var interaction: V2ImageTextType10Listener? = null
        private set

    fun setInteraction(interaction: V2ImageTextType10Listener?) {
        this.interaction = interaction
    }

    /**
     * The setter is public too, but unlike setData it leaves visibility alone.
     */
    var snippetData: V2ImageTextSnippetDataType10? = null

    /** The same as [snippetData]. */
    val data: V2ImageTextSnippetDataType10?
        get() = snippetData

    init {
        // Gets R.id.image so it can be found by id; it is the only child this class adds.
        addView(ZRoundedImageView(context).apply { id = R.id.image })
    }

    fun setData(data: V2ImageTextSnippetDataType10?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

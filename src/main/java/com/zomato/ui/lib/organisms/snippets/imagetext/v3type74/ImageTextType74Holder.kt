package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row showing a v3 image-text snippet type 74; a tap goes to [interaction] ([clickListener] is the same). */
class ImageTextType74Holder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?)
    }

    val clickListener: Interaction?
        get() = interaction

    var currentData: V3ImageTextSnippetDataType74? = null
        private set

    /** The bound data (the same as [currentData]). */
    val snippetData: V3ImageTextSnippetDataType74?
        get() = currentData

    fun bind(data: V3ImageTextSnippetDataType74?) {
        currentData = data
    }
}

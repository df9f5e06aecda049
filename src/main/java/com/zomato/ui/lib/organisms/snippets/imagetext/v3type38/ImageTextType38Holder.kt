package com.zomato.ui.lib.organisms.snippets.imagetext.v3type38

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row showing a v3 image-text snippet type 38; a tap goes to [interaction] with its data. */
class ImageTextType38Holder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?)
    }

    var currentData: V3ImageTextSnippetDataType38? = null
        private set

    fun bind(data: V3ImageTextSnippetDataType38?) {
        currentData = data
    }
}

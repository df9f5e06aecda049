package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row showing a v2 image-text snippet type 34; a tap on its bottom container goes to [interaction]. */
class ImageTextType34Holder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onImageTextSnippetDataType34BottomContainerClicked(bottomContainer: ImageTextSnippetDataType34.BottomContainer)
    }

    var currentData: ImageTextSnippetDataType34? = null
        private set

    fun bind(data: ImageTextSnippetDataType34?) {
        currentData = data
    }
}

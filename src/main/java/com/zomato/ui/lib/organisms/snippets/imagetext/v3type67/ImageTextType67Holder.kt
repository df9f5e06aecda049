package com.zomato.ui.lib.organisms.snippets.imagetext.v3type67

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A list row showing a v3 image-text snippet type 67; a tap hands its action to [interaction]. */
class ImageTextType67Holder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onV3ImageTextSnippetType67Click(clickAction: ActionItemData?)
    }

    var currentData: V3ImageTextSnippetDataType67? = null
        private set

    fun bind(data: V3ImageTextSnippetDataType67?) {
        currentData = data
    }
}

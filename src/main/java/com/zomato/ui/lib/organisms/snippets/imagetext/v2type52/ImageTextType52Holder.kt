package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.tabbed.fragment.SwitchingClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A list row showing a v2 image-text snippet type 52; a tap hands its action to [clickListener]. */
class ImageTextType52Holder(itemView: View, val clickListener: ClickListener?) : RecyclerView.ViewHolder(itemView) {

    interface ClickListener {
        fun onZV2ImageTextType52Click(clickAction: ActionItemData?)
    }

    var snippetData: V2ImageTextSnippetDataType52? = null
        private set

    fun bind(data: V2ImageTextSnippetDataType52?) {
        snippetData = data
        itemView.setOnClickListener(SwitchingClickListener(this, 23))
    }
}

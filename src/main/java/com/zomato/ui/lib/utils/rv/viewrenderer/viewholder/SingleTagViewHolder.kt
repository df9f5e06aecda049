package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.SwitchClickListener

/** A list row showing one tag; a tap on a tag with an action hands the action to [interaction]. */
class SingleTagViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onSingleTagItemClicked(clickAction: ActionItemData)
    }

    fun bind(clickAction: ActionItemData?) {
        clickAction?.let { itemView.setOnClickListener(SwitchClickListener(22, this, it)) }
            ?: itemView.setOnClickListener(null)
    }
}

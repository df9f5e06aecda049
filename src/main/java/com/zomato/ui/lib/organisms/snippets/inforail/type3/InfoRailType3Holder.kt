package com.zomato.ui.lib.organisms.snippets.inforail.type3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A list row showing an info rail (type 3); a tap on it is tracked and goes to [listener]. */
class InfoRailType3Holder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onInfoRailType3Clicked(clickAction: ActionItemData?, data: InfoRailType3?)
    }

    fun bind(data: InfoRailType3) {
        itemView.setOnClickListener(ClickDispatcher(0, data, this))
    }
}

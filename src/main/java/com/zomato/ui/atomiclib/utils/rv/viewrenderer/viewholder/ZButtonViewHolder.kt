package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A list row with one button; its action goes to [listener]. */
class ZButtonViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        /** The button's [actionItemData] was tapped; [opensMenu] when the button opens a restaurant's menu. */
        fun onActionItemClicked(actionItemData: ActionItemData, opensMenu: Boolean)
    }
}

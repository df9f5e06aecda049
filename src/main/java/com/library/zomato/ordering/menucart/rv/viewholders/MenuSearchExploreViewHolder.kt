package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A suggestion row of the menu's search ([searchItem], its action); [listener] hears a tap on it. */
class MenuSearchExploreViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onMenuSearchExploreItemClicked(item: ActionItemData?)
    }

    var searchItem: ActionItemData? = null
}

package com.library.zomato.ordering.menucart.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The menu's header row; [listener] hears a tap on its link button, with the header's id. */
class MenuHeaderRvHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onLinkButtonClick(id: String?)
    }
}

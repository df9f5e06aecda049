package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The customisation section where several options may be picked; [listener] hears a tap on it. */
class ChooseManySectionVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onChooseManyClicked()
    }
}

package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData

/** A list row of texts in one parent layout; a tap on the parent goes to [mInteraction] with the row's [currentData]. */
class TextParentViewHolder(itemView: View, val mInteraction: Interaction? = null) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onTextParentClicked(parent: LinearLayout, data: TextData?)
    }

    var currentData: TextData? = null
}

package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The base of the view holders that view renderers make. */
open class BaseViewRendererViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Interaction
}

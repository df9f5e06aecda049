package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row whose [pressableView] shows a pressed state while it is touched. */
open class PressStateViewHolder(itemView: View, val pressableView: View = itemView) : RecyclerView.ViewHolder(itemView)

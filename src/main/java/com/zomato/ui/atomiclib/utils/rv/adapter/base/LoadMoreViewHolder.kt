package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row at the end of a list that shows while the next page loads. */
abstract class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

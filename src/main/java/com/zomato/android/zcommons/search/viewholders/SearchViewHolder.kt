package com.zomato.android.zcommons.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the search suggestions (the recent searches' header with its Clear); its taps go to [listener], the page. */
class SearchViewHolder(itemView: View, val listener: Any?) : RecyclerView.ViewHolder(itemView)

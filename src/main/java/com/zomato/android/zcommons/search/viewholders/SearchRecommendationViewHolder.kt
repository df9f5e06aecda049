package com.zomato.android.zcommons.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A recommended-search row; the screen that searches is its [interaction]. */
class SearchRecommendationViewHolder(itemView: View, val interaction: Any?) : RecyclerView.ViewHolder(itemView)

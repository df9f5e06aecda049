package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.RecyclerView

/** A list row holding a carousel whose items go round ([com.zomato.ui.lib.utils.rv.data.CircularHorizontalSnapRvData]). */
class CircularHorizontalSnapViewHolder(recyclerView: RecyclerView) : BaseHorizontalListSnapViewHolder(recyclerView)

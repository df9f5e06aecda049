package com.library.zomato.ordering.menucart.rv.viewholders

/** How long the nutrition card's details take to close: a millisecond per dp of their height. */
class HideChildrenAction(val holder: NutritionalInfoViewHolder) : Function1<Int, Long> {
    override fun invoke(totalPixels: Int): Long = (totalPixels / holder.itemView.resources.displayMetrics.density).toLong()
}

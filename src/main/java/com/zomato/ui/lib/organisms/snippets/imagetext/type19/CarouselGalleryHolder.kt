package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One item of the carousel gallery; a tap goes to [interaction]. */
class CarouselGalleryHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The same listener, under the name the item's tap reads. */
    val mListener: Interaction?
        get() = interaction

    interface Interaction {
        fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem)
    }

    /** The same as [interaction]. */
    val listener: Interaction?
        get() = interaction
}

package com.zomato.library.mediakit.reviews.writereview.tag

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A suggested tag of the write-review page; a tap on it goes to the [listener]. */
class TagViewHolder(itemView: View, listener: ClickListener?) : RecyclerView.ViewHolder(itemView) {

    interface ClickListener {
        fun onClick(view: View)
    }

    init {
        listener?.let { itemView.setOnClickListener { view -> it.onClick(view) } }
    }
}

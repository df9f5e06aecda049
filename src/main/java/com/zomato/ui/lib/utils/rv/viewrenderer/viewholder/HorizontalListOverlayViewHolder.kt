package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A horizontal list with a background layout over it; the layout's button and overlay taps go to [listener]. */
class HorizontalListOverlayViewHolder(itemView: View, val listener: Listener? = null) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onBGActionButtonClicked(clickAction: ActionItemData?)
    }

    /** The overlay over the list was tapped: its action goes to the listener as the button's would. */
    fun onOverlayClicked(clickAction: ActionItemData?) {
        listener?.onBGActionButtonClicked(clickAction)
    }
}

package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.os.Handler
import android.os.Looper
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A list row with one button; its action goes to [listener]. */
class ZButtonViewHolder(itemView: View, val listener: Listener?) : PressStateViewHolder(itemView) {

    /** Runs the row's delayed work, such as releasing its pressed state after a tap. */
    val handler: Handler = Handler(Looper.getMainLooper())

    interface Listener {
        /** The button's [actionItemData] was tapped; [opensMenu] when the button opens a restaurant's menu. */
        fun onActionItemClicked(actionItemData: ActionItemData, opensMenu: Boolean)
    }
}

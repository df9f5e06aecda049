package com.zomato.android.zcommons.search.viewholders

import android.animation.AnimatorSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A generic suggestion row of search: its taps go to [listener]; [animatorSet] runs its glow and
 * [lastTapTime] is when it was last tapped (0 for never).
 */
class AutoSuggestGenericViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    var animatorSet: AnimatorSet? = null
    var lastTapTime: Long = 0L

    interface Listener {
        /** The row's deeplink [url] was tapped. */
        fun openUrl(url: String, postbackParams: String?, secondaryClickActions: List<ActionItemData>?)

        /** The row (or its right button) was tapped with [clickAction]. */
        fun onActionSelected(clickAction: ActionItemData)

        /** A control inside the row was tapped with [clickAction]. */
        fun onActionClicked(clickAction: ActionItemData)
    }
}

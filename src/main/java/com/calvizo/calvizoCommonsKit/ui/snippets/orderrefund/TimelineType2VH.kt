package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A step of the refund timeline; its footer's right icon action goes to [listener]. */
class TimelineType2VH(itemView: View, val listener: TimelineListener?) : RecyclerView.ViewHolder(itemView) {

    interface TimelineListener {
        fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?)
    }
}

package com.zomato.ui.lib.organisms.snippets.timeline.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.SwitchClickListener

/** A list row showing a timeline (type 2); a tap on its footer's right icon goes to [interaction] and is tracked. */
class TimelineType2VH(itemView: View, private val footerRightIconView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?)
    }

    fun bindFooter(footer: FooterContainer) {
        footerRightIconView.setOnClickListener(SwitchClickListener(18, this, footer))
    }
}

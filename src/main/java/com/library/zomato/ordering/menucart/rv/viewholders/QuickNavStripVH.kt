package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The strip that jumps to a section of the page ([currentData]); [interaction] hears its action. */
class QuickNavStripVH(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    class QuickNavStripData(val actionData: ActionItemData? = null)

    interface Interaction {
        fun onQuickNavSectionClicked(actionData: ActionItemData?)
    }

    var currentData: QuickNavStripData? = null
}

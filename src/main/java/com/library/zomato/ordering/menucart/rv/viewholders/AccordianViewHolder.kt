package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.groupTemplateTypes.NutritionalInfoViewData

/** A card that opens and closes its [content] on a tap on its header ([currentData] says whether it is open). */
class AccordianViewHolder(itemView: View, private val content: View?) : RecyclerView.ViewHolder(itemView) {

    var currentData: NutritionalInfoViewData? = null

    fun bind(data: NutritionalInfoViewData?) {
        currentData = data
        updateExpandState(data?.currentlyExpanded, false)
    }

    fun updateExpandState(expanded: Boolean?, animate: Boolean) {
        val view = content ?: return
        view.visibility = if (expanded == true) View.VISIBLE else View.GONE
        if (animate && expanded == true) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(200L).start()
        }
    }
}

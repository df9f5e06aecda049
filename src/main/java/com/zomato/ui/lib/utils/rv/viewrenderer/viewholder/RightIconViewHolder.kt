package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row with an icon at its end: a tap on the icon goes to [rightIconClickListener] with the row's [currentData]. */
class RightIconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var currentData: UniversalRvData? = null
    var rightIconClickListener: RightIconClickListener? = null

    interface RightIconClickListener {
        fun onRightIconClicked(iconView: ZIconFontTextView, data: UniversalRvData?)
    }
}

package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A list row showing a restaurant card v2 type 3 without video; its top-right button's taps go to an [interaction] that is a [TopRightButtonInteraction]. */
class ResCardType3ViewHolder(itemView: View, val interaction: Any?) : RecyclerView.ViewHolder(itemView) {

    interface TopRightButtonInteraction {
        fun onTopRightButtonClicked(buttonData: ButtonData?)
    }

    var currentData: ResCardType3Data? = null
        private set

    fun bind(data: ResCardType3Data?) {
        currentData = data
    }
}

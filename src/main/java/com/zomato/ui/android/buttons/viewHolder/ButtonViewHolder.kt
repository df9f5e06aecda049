package com.zomato.ui.android.buttons.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button row; a tap reaches [listener] only while the button's [ItemData.state] is 0 (enabled). */
class ButtonViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onButtonClicked(data: ItemData)
    }

    /** The row's button and its state (0 enabled, else disabled or loading). */
    class ItemData(val buttonData: ButtonData?, var state: Int = 0)

    var data: ItemData? = null
}

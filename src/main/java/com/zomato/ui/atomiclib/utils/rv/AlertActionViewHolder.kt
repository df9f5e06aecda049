package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A row that shows an alert with its action buttons; a tapped action goes to [actionListener]. */
class AlertActionViewHolder(itemView: View, val actionListener: ActionListener) : RecyclerView.ViewHolder(itemView) {

    interface ActionListener {
        fun onActionClicked(buttonData: ButtonData?)
    }
}

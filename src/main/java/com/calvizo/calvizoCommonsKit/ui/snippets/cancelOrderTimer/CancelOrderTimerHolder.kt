package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData

/** The cancel-order timer as a list row; its button goes to [listener]. */
class CancelOrderTimerHolder(itemView: View, val listener: CancelOrderTimerListener?) : RecyclerView.ViewHolder(itemView) {

    interface CancelOrderTimerListener {
        fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData)
    }
}

package com.zomato.ui.atomiclib.snippets.radiobutton.type5

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView

/** A type-5 radio row: a tap on the row selects its [radioButton]. */
class RadioButtonType5ViewHolder(itemView: View, val radioButton: RadioButton) : RecyclerView.ViewHolder(itemView) {
    var listener: Listener? = null

    interface Listener {
        fun onRadioButtonSnippet5ButtonClicked(data: com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data)
    }
}

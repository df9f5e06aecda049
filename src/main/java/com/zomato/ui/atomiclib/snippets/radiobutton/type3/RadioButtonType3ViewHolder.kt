package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButtonType4Data

/** A type-3 radio row; [data] is the option it shows. */
class RadioButtonType3ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var data: RadioButtonType4Data.OptionData? = null

    /** Hears a tap on the radio button snippet's button. */
    interface Listener {
        fun onRadioButtonSnippet3ButtonClicked(data: com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data?)
    }

    var listener: Listener? = null
}

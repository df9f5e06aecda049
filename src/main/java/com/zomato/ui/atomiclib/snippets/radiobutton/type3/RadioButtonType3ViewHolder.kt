package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButtonType4Data

/** A type-3 radio row; [data] is the option it shows. */
class RadioButtonType3ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var data: RadioButtonType4Data.OptionData? = null
}

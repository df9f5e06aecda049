package com.zomato.ui.atomiclib.data.radiobutton.type6

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButtonType4Data

/** A type-6 radio row; [data] is the option it shows. */
class RadioButtonType6ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var data: RadioButtonType4Data.OptionData? = null
}

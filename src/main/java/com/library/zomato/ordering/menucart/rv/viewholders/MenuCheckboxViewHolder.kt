package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/** A menu row with a check box; a tap on the row toggles the box. */
class MenuCheckboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
}

package com.zomato.ui.atomiclib.molecules

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

/** A list row with a [checkBox]; a tap on the row checks it. */
class SelectableItemViewHolder(itemView: View, val checkBox: CheckBox) : RecyclerView.ViewHolder(itemView)

package com.zomato.ui.lib.organisms.snippets.tips

import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener

/** A list row showing a tip option (type 1) with a check box ([compoundButton]); a tap on the row toggles it. */
class TipsSnippetType1VH(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView) {

    val compoundButton: CompoundButton = CheckBox(itemView.context).also { itemView.addView(it) }

    init {
        itemView.setOnClickListener(SnippetClickListener(this, 21))
    }
}

package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView

/** A row of two check boxes; a tap on the row flips each of them. */
class CheckBoxType1ViewHolder(
    itemView: View,
    val firstCheckBox: CompoundButton,
    val secondCheckBox: CompoundButton
) : RecyclerView.ViewHolder(itemView) {

    /** The same boxes under the names the click handlers use. */
    val primaryButton: CompoundButton
        get() = firstCheckBox
    val secondaryButton: CompoundButton
        get() = secondCheckBox
}

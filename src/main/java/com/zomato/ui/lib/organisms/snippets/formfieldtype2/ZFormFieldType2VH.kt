package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

/** The row of a [FormFieldDataType2]; what the user does with it goes to [interaction]. */
class ZFormFieldType2VH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The screen a form field row reports to. */
    interface Interaction
}

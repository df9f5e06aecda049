package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row holding a text field snippet (type 3). */
class TextFieldSnippetType3Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

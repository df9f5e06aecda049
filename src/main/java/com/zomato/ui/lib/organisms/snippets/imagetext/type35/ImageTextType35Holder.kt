package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row of a type-35 image-text card; taps go to [listener]. */
class ImageTextType35Holder(itemView: View, val listener: ImageTextType35Listener? = null) : RecyclerView.ViewHolder(itemView)

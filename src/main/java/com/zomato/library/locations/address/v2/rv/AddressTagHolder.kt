package com.zomato.library.locations.address.v2.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The address form's row of tags, with a loader ([progressView]) while the tags load. */
class AddressTagHolder(itemView: View, val progressView: View) : RecyclerView.ViewHolder(itemView)

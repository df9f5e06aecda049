package com.zomato.library.locations.address.v2.rv

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection

/** A tag of the address form: its title, and [selectedView] shown while it is the chosen one. */
class AddressTagViewHolder(itemView: View, private val title: TextView, val selectedView: View) : RecyclerView.ViewHolder(itemView) {

    var currentData: AddressTagWithSelection? = null
        private set

    fun bind(data: AddressTagWithSelection) {
        currentData = data
        title.text = data.addressTag.title
        itemView.isEnabled = data.tagsEnabled
        selectedView.visibility = if (data.isSelected) View.VISIBLE else View.GONE
    }
}

package com.zomato.library.locations.address.snippets.locationsnippettype1

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Holds a location row of the address pages (a title over a subtitle); a tap on it goes to [interaction]. */
class LocationSnippetType1Holder(
    itemView: View,
    private val title: TextView,
    private val subtitle: TextView,
    val interaction: Interaction?,
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onLocationSnippetType1ContainerClicked(data: LocationSnippetType1Data?)
    }

    var data: LocationSnippetType1Data? = null
        private set

    fun bind(data: LocationSnippetType1Data?) {
        this.data = data
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
    }
}

/*
 * Renders a header row from two TextData values, with the whole row clickable. Each tap hands the
 * item's clickAction to the optional interaction, which decides what happens. Without an
 * interaction a tap does nothing. A missing subtitle collapses that line.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** The address being shown, as a title over its full text; a tap runs the row's action. */
class LocationHeaderV3VR(private val interaction: Interaction?) :
    DataRenderer<LocationHeaderV3VR.LocationHeaderV3Data, LocationHeaderV3VR.LocationHeaderV3VH>(LocationHeaderV3Data::class.java) {

    interface Interaction {
        fun onLocationHeaderClicked(clickAction: ActionItemData?)
    }

    /**
     * clickAction defaults to null; a tap is still reported, carrying null.
     */
    data class LocationHeaderV3Data(
        val title: TextData?,
        val subtitle: TextData?,
        val clickAction: ActionItemData? = null,
    ) : UniversalRvData

    class LocationHeaderV3VH(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
    }

    override fun createViewHolder(parent: ViewGroup): LocationHeaderV3VH =
        LocationHeaderV3VH(LayoutInflater.from(parent.context).inflate(R.layout.item_location_header_v3, parent, false))

    override fun bindView(item: LocationHeaderV3Data, holder: LocationHeaderV3VH?) {
        holder ?: return
        holder.title.text = item.title?.text
        holder.subtitle.text = item.subtitle?.text
        // A null or empty subtitle is hidden, so a title-only row leaves no blank line under it.
        holder.subtitle.visibility = if (item.subtitle?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The listener is set again on every bind and captures this item, so a recycled row
        // reports the action of the item it now shows.
        holder.itemView.setOnClickListener { interaction?.onLocationHeaderClicked(item.clickAction) }
    }
}

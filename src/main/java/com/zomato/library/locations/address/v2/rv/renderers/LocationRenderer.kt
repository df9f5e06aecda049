/*
 * Renders one nearby-place row. The title is the place's display title, or its entity name when
 * that is null, over its display subtitle. A tap passes the whole place to the optional
 * interaction.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** A place near the map's point, by name and area; a tap chooses it. */
class LocationRenderer(private val interaction: Interaction?) :
    DataRenderer<LocationRenderer.LocationData, LocationRenderer.LocationVH>(LocationData::class.java) {

    interface Interaction {
        fun onLocationClicked(location: ZomatoLocation)
    }

    data class LocationData(val location: ZomatoLocation) : UniversalRvData

    class LocationVH(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
    }

    override fun createViewHolder(parent: ViewGroup): LocationVH =
        LocationVH(LayoutInflater.from(parent.context).inflate(R.layout.item_location_search, parent, false))

    override fun bindView(item: LocationData, holder: LocationVH?) {
        holder ?: return
        // Falls back only on null: a place with no display title but entity name "Sector 5" shows
        // "Sector 5", while an empty display title stays empty.
        holder.title.text = item.location.displayTitle ?: item.location.entityName
        holder.subtitle.text = item.location.displaySubtitle
        // Set on every bind, capturing this row's place, so recycled rows report their current
        // place.
        holder.itemView.setOnClickListener { interaction?.onLocationClicked(item.location) }
    }
}

/*
 * Renders the chosen-place row. bindView writes the header and the place's current name. Each
 * holder made also observes the interaction's chosen-place LiveData under lifecycleOwner, so a
 * later change rewrites its subtitle without a rebind. The name is the display title, else the
 * entity name, and blank when no place is chosen.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/**
 * The place chosen so far, kept up to date while the page lives: the row follows the interaction's
 * chosen place for as long as [lifecycleOwner] (the page's view) lives.
 */
class LifecycleAwareLocationRenderer(
    private val interaction: Interaction,
    private val lifecycleOwner: LifecycleOwner,
) : DataRenderer<LifecycleAwareLocationRenderer.ChosenLocationData, LifecycleAwareLocationRenderer.ChosenLocationVH>(ChosenLocationData::class.java) {

    /**
     * getChosenLocation is called on every create and every bind, and its LiveData is both
     * observed and read directly.
     */
    interface Interaction {
        fun getChosenLocation(): LiveData<ZomatoLocation?>
    }

    /** The row of the chosen place, titled [header]. */
    data class ChosenLocationData(val header: String?) : UniversalRvData

    class ChosenLocationVH(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
    }

    override fun createViewHolder(parent: ViewGroup): ChosenLocationVH {
        val holder = ChosenLocationVH(LayoutInflater.from(parent.context).inflate(R.layout.item_location_search, parent, false))
        // The observer is bound to lifecycleOwner, not to the holder, so it keeps writing this
        // holder's subtitle until that owner is destroyed, even after the holder is recycled.
        interaction.getChosenLocation().observe(lifecycleOwner) { location ->
            holder.subtitle.text = location?.let { it.displayTitle ?: it.entityName }
        }
        return holder
    }

    override fun bindView(item: ChosenLocationData, holder: ChosenLocationVH?) {
        holder ?: return
        holder.title.text = item.header
        // Reads the current value directly so a freshly bound row shows the place at once, not
        // only when the observer next fires.
        holder.subtitle.text = interaction.getChosenLocation().value?.let { it.displayTitle ?: it.entityName }
    }
}

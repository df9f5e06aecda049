/*
 * Renders plan widgets of type 4 in a list. Each holder is inflated from the type 4 layout with
 * the shared interaction, bound to its item and then shimmered, and it is told when it leaves the
 * window.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** Shows plan widgets (type 4) in a list; their button taps go to [interaction]. */
class PlanWidgetSnippetType4VR(
    private val interaction: PlanWidgetType4ViewHolder.PlanWidgetType4Interaction?,
) : DataRenderer<PlanWidgetSnippetDataType4, PlanWidgetType4ViewHolder>(PlanWidgetSnippetDataType4::class.java) {

    override fun createViewHolder(parent: ViewGroup): PlanWidgetType4ViewHolder =
        PlanWidgetType4ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_plan_widget_snippet_type4, parent, false),
            interaction,
        )

    override fun bindView(item: PlanWidgetSnippetDataType4, holder: PlanWidgetType4ViewHolder?) {
        holder?.bind(item)
        // The shimmer starts only after bind, so it runs on the item just bound.
        holder?.startShimmer()
    }

    /**
     * Detach is handed to the holder so it can stop its own work.
     */
    override fun onViewDetachedFromWindow(holder: PlanWidgetType4ViewHolder) = holder.onDetachFromWindow()
}

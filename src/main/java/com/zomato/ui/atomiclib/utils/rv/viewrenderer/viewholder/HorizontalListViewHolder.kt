package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ItemEventHandler

/** The holder of a horizontal rail: a RecyclerView (the item view) whose own adapter draws the rail's items. */
open class HorizontalListViewHolder(
    view: View,
    renderers: MutableList<in DataRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val itemEventHandler: ItemEventHandler<HorizontalListData>?,
    private val interactionListener: HorizontalListVR.ItemInteractionListener?,
) : RecyclerView.ViewHolder(view) {

    val recyclerView: RecyclerView = view as? RecyclerView ?: view.findViewById(com.application.zomato.R.id.recyclerView)

    /** A title above the rail, when the layout has one. */
    val titleView: TextView? = view.findViewById(com.application.zomato.R.id.title)

    @Suppress("UNCHECKED_CAST")
    private val listAdapter = UniversalAdapter(renderers.filterIsInstance<DataRenderer<UniversalRvData, RecyclerView.ViewHolder>>())

    var horizontalRvData: HorizontalRvData? = null
        private set

    var layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        private set

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = listAdapter
    }

    fun getListAdapter(): UniversalAdapter = listAdapter

    /** Shows the rail's items; a span count above 1 lays them out as a horizontal grid. */
    fun setData(data: HorizontalRvData) {
        horizontalRvData = data
        updateSpanCount(data.spanCount)
        listAdapter.setItems(data.horizontalListItems)
        itemEventHandler?.onItemBound(data)
    }

    fun updateSpanCount(spanCount: Int) {
        layoutManager = if (spanCount > 1) GridLayoutManager(itemView.context, spanCount, RecyclerView.HORIZONTAL, false)
        else LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
    }

    /** Tells the handler and the listener that the rail was seen (true) or left the screen. */
    fun onVisibilityChanged(visible: Boolean) {
        val data = horizontalRvData ?: return
        itemEventHandler?.onVisibilityChanged(data, visible)
        if (visible) interactionListener?.onHorizontalRVItemInteraction(null, data)
    }
}

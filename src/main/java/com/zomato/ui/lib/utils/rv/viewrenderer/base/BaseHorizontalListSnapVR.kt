/*
 * Binds a carousel row and reports which of its items has snapped. bindView keeps one
 * LinearSnapHelper on the data item and lets HorizontalListVR bind the list. It then replaces the
 * row's scroll listeners with one that asks the helper for the snapped view each time scrolling
 * stops, and passes that view's adapter position to snapChangeListener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData

/**
 * Renders a [BaseHorizontalSnapRvData] as a carousel whose items snap into place; each time it
 * settles, [snapChangeListener] hears the snapped item's position (-1 when none is snapped).
 */
class BaseHorizontalListSnapVR(
    renderers: MutableList<in DataRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val snapChangeListener: SnapChangeListener?
) : HorizontalListVR(renderers, type = BaseHorizontalSnapRvData::class.java) {

    fun interface SnapChangeListener {
        fun onSnapChanged(snapPos: Int, rvItemPos: Int, data: BaseHorizontalSnapRvData?)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val snapData = data as BaseHorizontalSnapRvData
        // The helper is stored on the data, so every rebind of the same item reuses one helper
        // instead of making a new one.
        val snapHelper = snapData.snapHelperObject ?: LinearSnapHelper().also { snapData.snapHelperObject = it }
        super.bindView(data, holder)
        // When the row is not a RecyclerView, it is still bound by the parent, but no snap
        // listener is added.
        val recyclerView = holder?.itemView as? RecyclerView ?: return
        // Clears every scroll listener on the list, so a recycled row does not keep the listener
        // of the item it showed before.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val snapView = rv.layoutManager?.let { snapHelper.findSnapView(it) }
                // The position is -1 (NO_POSITION) when the list has no layout manager or the
                // helper finds no snapped view. The same value goes as both positions.
                val position = snapView?.let { rv.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
                snapChangeListener?.onSnapChanged(position, position, snapData)
            }
        })
    }
}

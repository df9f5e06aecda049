package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Draws the items of one class ([type]) in a UniversalAdapter: makes the holder and binds an item to it.
 * rebindView gets the payloads of a partial change.
 */
abstract class DataRenderer<M : UniversalRvData, VH : RecyclerView.ViewHolder>(val type: Class<out M>) {

    abstract fun createViewHolder(parent: ViewGroup): VH

    open fun bindView(item: M, holder: VH?) {}

    open fun rebindView(item: M, holder: VH?, payloads: MutableList<Any>) {}

    /** Tracking of [item] when it is shown; the item itself when it carries tracking. */
    open fun getTrackingDataProvider(item: UniversalRvData): TrackingData? = item as? TrackingData

    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewDetachedFromWindow(holder: VH) {}

    open fun onViewRecycled(holder: VH) {}
}

/*
 * Presents a finite item list as a repeating list of 500 positions. Every position-based read,
 * edit, bind and tracking call maps the adapter position onto a data index by modulo before
 * reaching UniversalAdapter. getInitialPosition starts the user near the middle of that range, so
 * scrolling is possible in both directions. The edit overrides pass only data indices to the
 * superclass, so one underlying list backs all the cycles.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData

class InfiniteUniversalAdapter(items: List<DataRenderer<UniversalRvData, RecyclerView.ViewHolder>>) : UniversalAdapter(items) {

    override fun getItemCount(): Int {
        // An empty list reports no positions, so RecyclerView binds nothing and toDataPosition is
        // not reached through binding with a size of zero.
        return if (getDataSize() == 0) 0 else ITEM_COUNT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pos = toDataPosition(position)
    }

    // Aligned to the start of a data cycle near the middle of the item range
    override fun getInitialPosition(): Int = getDataSize().let {
        // A size of zero is replaced by 1 so the modulo below cannot divide by zero; with no items
        // the result is 250.
        val mod = if (it == 0) 1 else it
        val middle = mod / 2 + ITEM_COUNT / 2
        // Rounds down to a multiple of the size so the start shows data index 0: with 3 items,
        // middle = 1 + 250 = 251, and 251 - 251 % 3 = 249, which maps to index 0.
        middle - middle % mod
    }

    fun getDataSize(): Int = items.size

    fun toDataPosition(position: Int): Int {
        // Precondition: the list is non-empty, since a size of zero makes the modulo throw; with 3
        // items, position 7 maps to 1.
        return position % getDataSize()
    }

    override fun moveItem(oldPosition: Int, newPosition: Int) {
        val oldDataPosition = toDataPosition(oldPosition)
        // Both ends are reduced to data indices, so a move between positions in different cycles
        // becomes a move inside the single underlying list.
        super.moveItem(oldDataPosition, toDataPosition(newPosition))
    }

    override fun replaceItem(position: Int, item: UniversalRvData) {
        val posInData = toDataPosition(position)
        super.replaceItem(posInData, item)
    }

    override fun addItem(index: Int, item: UniversalRvData) {
        val posInData = toDataPosition(index)
        super.addItem(posInData, item)
    }

    override fun addItems(index: Int, items: List<UniversalRvData>) {
        val posInData = toDataPosition(index)
        super.addItems(posInData, items)
    }

    override fun removeItem(index: Int) {
        val posInData = toDataPosition(index)
        super.removeItem(posInData)
    }

    override fun getItem(position: Int): UniversalRvData? {
        val pos = toDataPosition(position)
        return super.getItem(pos)
    }

    override fun getItemAt(position: Int): UniversalRvData {
        val pos = toDataPosition(position)
        // Indexes items directly instead of going through super.getItem, so an out-of-range index
        // is not softened here.
        return items[pos]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val pos = toDataPosition(position)
        super.onBindViewHolder(holder, pos, payloads)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val adapterPosition = holder.adapterPosition
        val pos = toDataPosition(adapterPosition)
        // Kotlin's % keeps the dividend's sign, so a negative adapter position can leave a
        // negative index; such values stop here before any list lookup.
        if (pos == RecyclerView.NO_POSITION || pos == Int.MIN_VALUE || pos < 0) {
            return
        }
        if (pos < items.size) {
            val posInData = toDataPosition(adapterPosition)
            val adapterFactory = getAdapterFactory()
            // Tracking data comes from the renderer registered for the item's class when it
            // supplies one, otherwise from the item itself if it implements TrackingData; with
            // neither, nothing is tracked.
            val item = adapterFactory.dataProvider.getItemAtPosition(posInData)
            val renderer = adapterFactory.getRenderer(adapterFactory.getViewType(item.javaClass))
            var trackingData = renderer.getTrackingDataProvider(items[toDataPosition(adapterPosition)])
            if (trackingData == null) {
                trackingData = items[toDataPosition(adapterPosition)] as? TrackingData
            }

            trackingData?.let {
                trackAppearance(it)
                super.bindTracking(holder.itemView, it, holder)
            }
        }
    }

    /**
     * Function to notify all the view holders with payload
     * @param payload the payload to be sent to the holders. This is generic and will be sent to all holders
     * @param shouldUpdateItem a condition to check whether a particular item should be updated with the given payload
     */
    fun notifyPayloadChanged(payload: Any, shouldUpdateItem: (item: UniversalRvData, payload: Any) -> Boolean) {
        val itemTotalCount = 500
        // Visits every adapter position rather than every data item, so an item that repeats in
        // each cycle is notified once per copy.
        for (index in 0 until itemTotalCount) {
            val posInData = toDataPosition(index)
            val item = items[posInData]
            if (item is HorizontalListData) {
                item.horizontalListItems?.forEachIndexed { i, it ->
                    if (shouldUpdateItem(it, payload)) {
                        // The child index i is wrapped with the payload so HorizontalListVR can
                        // route it to one child, while the outer position stays the adapter
                        // position index.
                        notifyItemChanged(index, HorizontalListVR.HorizontalVRPayload.ObjectPayload(i, payload))
                    }
                }
            } else {
                if (shouldUpdateItem(item, payload)) {
                    notifyItemChanged(index, payload)
                }
            }
        }
    }

    companion object {
        /**
         * Fixed virtual length that getItemCount and getInitialPosition both depend on.
         */
        private const val ITEM_COUNT = 500
    }
}

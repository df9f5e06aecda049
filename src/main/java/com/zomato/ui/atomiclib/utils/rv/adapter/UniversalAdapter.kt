package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer

/**
 * The list adapter of the kit: a list of [UniversalRvData] items, each drawn by the renderer registered for its
 * class. Supports partial updates with payloads, load-more state and a footer.
 */
@Suppress("UNCHECKED_CAST")
open class UniversalAdapter(
    renderers: List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> = emptyList(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HelperAdapter {

    enum class LoadMoreRequestState { STARTED, FINISHED, ERROR }

    interface LoadMoreListener {
        fun getLoadMoreThreshold(): Int = 4
        fun hasMoreItems(): Boolean
        fun loadMore(payload: Any?)
    }

    interface FooterListener {
        fun isFooterEnabled(): Boolean
        fun getFooterData(): UniversalRvData?
    }

    /** Finds the renderer and view type of an item class, and the item at a position. */
    inner class AdapterFactory {
        val dataProvider = DataProvider()

        fun getViewType(cls: Class<*>): Int {
            val index = rendererList.indexOfFirst { it.type.isAssignableFrom(cls) }
            require(index >= 0) { "No renderer for ${cls.name}" }
            return index
        }

        fun getRenderer(viewType: Int): DataRenderer<UniversalRvData, RecyclerView.ViewHolder> = rendererList[viewType]
    }

    inner class DataProvider {
        fun getItemAtPosition(position: Int): UniversalRvData = items[position]
    }

    private val rendererList: List<DataRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        renderers as List<DataRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    private val adapterFactory = AdapterFactory()

    val items: ArrayList<UniversalRvData> = ArrayList()

    /** Gives [pool] to the renderers of nested lists, which then share its recycled views. */
    fun setRecyclerViewPool(pool: RecyclerView.RecycledViewPool?) =
        rendererList.forEach { (it as? com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.RecycledPoolAware)?.setRecycledViewPool(pool) }

    /** The list of [items] itself, for callers that change it in place and then notify. */
    val rvData: ArrayList<UniversalRvData>
        get() = items

    /** The adapter's rows, as the feed pages and the address form's lists read them. */
    val dataList: ArrayList<UniversalRvData>
        get() = items

    var loadMoreListener: LoadMoreListener? = null

    /** The load-more hook under the name the pages use. */
    var loadMoreProvider: LoadMoreListener?
        get() = loadMoreListener
        set(value) { loadMoreListener = value }

    var footerListener: FooterListener? = null

    var loadMoreRequestState: LoadMoreRequestState = LoadMoreRequestState.FINISHED
        private set

    var queryRequestState: LoadMoreRequestState
        get() = loadMoreRequestState
        set(value) { loadMoreRequestState = value }

    /** Runs the click actions of the list's rows for the page that shows it. */
    var clickHandler: ClickHandler? = null

    /** Items already reported as seen, so each is tracked once. */
    private val trackedItems = HashSet<TrackingData>()

    fun getAdapterFactory(): AdapterFactory = adapterFactory

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = adapterFactory.getViewType(getItemAt(position).javaClass)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        adapterFactory.getRenderer(viewType).createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemAt(position)
        adapterFactory.getRenderer(holder.itemViewType).bindView(item, holder)
        // Near the end of a list that loads more, ask for the next page (or add the footer) after this bind.
        if (loadMoreListener != null || footerListener != null) holder.itemView.post(PrefetchTask(this, position))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        adapterFactory.getRenderer(holder.itemViewType).rebindView(getItemAt(position), holder, payloads)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType in rendererList.indices) rendererList[holder.itemViewType].onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.itemViewType in rendererList.indices) rendererList[holder.itemViewType].onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder.itemViewType in rendererList.indices) rendererList[holder.itemViewType].onViewRecycled(holder)
    }

    /** Reports [trackingData] as seen, once per adapter. */
    fun trackAppearance(trackingData: TrackingData) {
        if (trackedItems.add(trackingData)) AtomicInitHolder.provider?.getTracker()?.trackImpression(trackingData)
    }

    /** Tapping the row tracks its [trackingData] as a tap. */
    fun bindTracking(view: View, trackingData: TrackingData, @Suppress("UNUSED_PARAMETER") holder: RecyclerView.ViewHolder) {
        view.setTag(view.id, trackingData)
    }

    // ---------------------------------------------------------------- items

    open fun getItem(position: Int): UniversalRvData? = items.getOrNull(position)

    open fun getItemAt(position: Int): UniversalRvData = items[position]

    /** Position the list starts at (an infinite list starts in its middle). */
    open fun getInitialPosition(): Int = 0

    /** When set, [setItems] applies a new list as the row changes this callback finds, not as a full refresh. */
    var diffCallback: DiffUtil.ItemCallback<UniversalRvData>? = null

    fun setItems(list: List<UniversalRvData>?) {
        val callback = diffCallback
        val old = ArrayList(items)
        items.clear()
        list?.let { items.addAll(it) }
        if (callback == null) {
            notifyDataSetChanged()
            return
        }
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = callback.areItemsTheSame(old[oldPosition], items[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = callback.areContentsTheSame(old[oldPosition], items[newPosition])
        }).dispatchUpdatesTo(this)
    }

    /** [setItems], or with [notify] false only keeps the new items, leaving the list to redraw later. */
    fun setItems(list: List<UniversalRvData>?, notify: Boolean) {
        if (notify) {
            setItems(list)
        } else {
            items.clear()
            list?.let { items.addAll(it) }
        }
    }

    fun setData(list: List<UniversalRvData>?) = setItems(list)
    fun submitItems(list: List<UniversalRvData>?) = setItems(list)
    fun updateList(list: List<UniversalRvData>?) = setItems(list)

    fun clear() = clearItems()
    fun clearData() = clearItems()

    fun clearItems() {
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    open fun addItem(index: Int, item: UniversalRvData) {
        val at = index.coerceIn(0, items.size)
        items.add(at, item)
        notifyItemInserted(at)
    }

    fun addItem(item: UniversalRvData) = addItem(items.size, item)
    fun insertItem(index: Int, item: UniversalRvData) = addItem(index, item)
    fun addElementToPosition(index: Int, item: UniversalRvData) = addItem(index, item)

    open fun addItems(index: Int, list: List<UniversalRvData>) {
        val at = index.coerceIn(0, items.size)
        items.addAll(at, list)
        notifyItemRangeInserted(at, list.size)
    }

    /** Appends [list]; with [replace] the old items go first. */
    @JvmOverloads
    fun addItems(list: List<UniversalRvData>?, replace: Boolean = false) {
        if (replace) setItems(list) else list?.let { addItems(items.size, it) }
    }

    fun updateData(list: List<UniversalRvData>?, replace: Boolean) = addItems(list, replace)

    fun addItemsAt(index: Int, list: List<UniversalRvData>) = addItems(index, list)
    fun insertItems(index: Int, list: List<UniversalRvData>) = addItems(index, list)

    override fun removeItem(index: Int) {
        if (index !in items.indices) return
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    fun removeItem(item: UniversalRvData) = removeItem(items.indexOf(item))

    fun removeItems(start: Int, count: Int) {
        if (start !in items.indices || count <= 0) return
        val end = (start + count).coerceAtMost(items.size)
        items.subList(start, end).clear()
        notifyItemRangeRemoved(start, end - start)
    }

    open fun replaceItem(position: Int, item: UniversalRvData) {
        if (position !in items.indices) return
        items[position] = item
        notifyItemChanged(position)
    }

    /** Replaces the row at [position] with [item], or, when [item] is a payload rather than a row, rebinds it with that. */
    fun updateItem(position: Int?, item: Any?) {
        position ?: return
        if (item is UniversalRvData) replaceItem(position, item) else notifyChangedAt(position, item)
    }

    /** Rebinds the row at [position]. */
    fun refreshItem(position: Int) = notifyItemChanged(position)

    fun updateItem(position: Int) {
        if (position in items.indices) notifyItemChanged(position)
    }

    open fun moveItem(oldPosition: Int, newPosition: Int) {
        if (oldPosition !in items.indices) return
        val item = items.removeAt(oldPosition)
        val to = newPosition.coerceIn(0, items.size)
        items.add(to, item)
        notifyItemMoved(oldPosition, to)
    }

    fun updateItemWithPayload(position: Int, payload: Any?) = notifyChangedAt(position, payload)

    /** The horizontal row [item] at [position] holds the dish [id]: the row is handed [payload], which its inner row of the dish takes. */
    fun updateHorizontalItem(item: HorizontalRvData, id: String?, payload: Any, position: Int) {
        if (id != null && item.horizontalListItems?.isNotEmpty() == true) notifyChangedAt(position, payload)
    }

    fun notifyChangedAt(position: Int, payload: Any?) {
        if (position in items.indices) notifyItemChanged(position, payload)
    }

    /** The same as [notifyChangedAt]. */
    fun i(position: Int, payload: Any?) = notifyChangedAt(position, payload)

    /** The item count. */
    fun d(): Int = itemCount

    /** Tells the list that the item at [position] was already taken out of [rvData]. */
    fun notifyRemovedAt(position: Int) = notifyItemRemoved(position)

    fun notifyChange() = notifyDataSetChanged()

    // ---------------------------------------------------------------- load more and footer

    fun updateLoadMoreRequestState(state: LoadMoreRequestState) {
        loadMoreRequestState = state
    }

    fun setLoadMoreRequestState(state: LoadMoreRequestState) = updateLoadMoreRequestState(state)
    fun setLoadMoreState(state: LoadMoreRequestState) = updateLoadMoreRequestState(state)

    /** Sets the state; when loading ended, a trailing footer row is removed. */
    fun updateLoadMoreState(state: LoadMoreRequestState, @Suppress("UNUSED_PARAMETER") payload: Any? = null) {
        updateLoadMoreRequestState(state)
        if (state != LoadMoreRequestState.STARTED && items.lastOrNull() is UniversalFooterViewRenderer.FooterData) {
            removeItem(items.size - 1)
        }
    }

    /** The footer is not added when the list is empty. */
    open fun shouldHideFooter(): Boolean = items.isEmpty()
}

/*
 * Renders a horizontally scrolling rail as a single row of an outer RecyclerView, with its own
 * inner RecyclerView and adapter. createViewHolder inflates the row, gives the inner list the
 * shared view pool and builds the holder through the overridable newViewHolder. bindView fires a
 * one-time impression, sets up snapping and the completely-visible scroll listener using flags
 * kept on the data object, then passes the data to the holder. rebindView applies partial updates
 * from payloads to the inner adapter, scroll position, title or span count. After each insert or
 * removal it copies the adapter's list back into the data so both hold the same items.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.staticviews.IconViewBinder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.getRvCompletelyVisibleDetectorScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UpdateGridSpanCount
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder

/**
 * The type argument is the data class this renderer claims; it defaults to HorizontalRvData, and
 * subclasses may pass a subtype.
 */
open class HorizontalListVR(
    private val renderers: MutableList<in DataRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val interactionListener: ItemInteractionListener? = null,
    horizontalItemMarker: HorizontalItemMarker? = null, // pass null by default if not using markers
    private val itemEventHandler: ItemEventHandler<HorizontalListData>? = null, // pass null by default if not using event handlers
    enableCustomBackground: Boolean? = null,
    type: Class<out HorizontalRvData> = HorizontalRvData::class.java,
) : DataRenderer<UniversalRvData, RecyclerView.ViewHolder>(type), RecycledPoolAware {

    /**
     * This value is read only inside createViewHolder, so it must be set before holders are
     * created; changing it later does not reach holders that already exist.
     */
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    override fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
        this.recycledViewPool = recycledViewPool
    }

    override fun createViewHolder(parent: ViewGroup): HorizontalListViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_list, parent, false)
        (view as? ViewGroup)?.apply {
            // Turning off clipping lets child views draw outside this container's bounds.
            clipChildren = false
        }
        // One renderer serves many holders, so this field always points at the inner list created
        // or bound most recently.
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.setRecycledViewPool(recycledViewPool)
        return newViewHolder(view, renderers, itemEventHandler, interactionListener)
    }

    /**
     * Subclasses override this to return their own holder subclass while reusing the inflation and
     * pool setup above.
     */
    open fun newViewHolder(
        view: View,
        renderers: MutableList<in DataRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
        itemEventHandler: ItemEventHandler<HorizontalListData>?,
        interactionListener: ItemInteractionListener?
    ): HorizontalListViewHolder {
        return HorizontalListViewHolder(view, renderers, itemEventHandler, interactionListener)
    }

    /**
     * This renderer holds one helper shared by every holder it binds, so it keeps the last data's
     * helper and a later bind without one can detach it.
     */
    open var snapHelper: SnapHelper? = null

    private var recyclerView: RecyclerView? = null

    /**
     * This single listener instance is added to every inner list that asks for it.
     */
    private val completelyVisibleScrollListener = getRvCompletelyVisibleDetectorScrollListener()

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val horizontalRvData = data as HorizontalRvData
        val horizontalHolder = holder as HorizontalListViewHolder?
        super.bindView(data, horizontalHolder)

        // The flag lives on the data object, so a recycled row rebinding the same data does not
        // report again, while a new data instance does.
        if(horizontalRvData.isHorizontalImpressionTracked.not()){
            interactionListener?.onHorizontalRailImpression(horizontalRvData, horizontalHolder?.itemView)
            horizontalRvData.isHorizontalImpressionTracked = true
        }

        val horizontalRecyclerView = horizontalHolder?.itemView  as? RecyclerView
        recyclerView = horizontalRecyclerView

        if (horizontalRvData.snapHelperObject != null) {
            snapHelper = horizontalRvData.snapHelperObject
            // SnapHelper.attachToRecyclerView throws IllegalStateException when a fling listener
            // is already set, so it must be cleared first.
            horizontalRecyclerView?.onFlingListener = null
            snapHelper?.attachToRecyclerView(horizontalRecyclerView)
        } else {
            horizontalRecyclerView?.onFlingListener = null
            // Passing null detaches the previously stored helper from whichever list it was
            // attached to.
            snapHelper?.attachToRecyclerView(null)
        }

        // The data flag keeps the listener from being added twice for the same data, and when the
        // data opts out the listener is removed whether or not it was present.
        if (horizontalRvData.shouldAddCompletelyVisibleScrollListener && horizontalRvData.isCompletelyVisibleScrollListenerAdded.not()) {
            horizontalRvData.isCompletelyVisibleScrollListenerAdded = true
            horizontalRecyclerView?.addOnScrollListener(completelyVisibleScrollListener)
        } else if (horizontalRvData.shouldAddCompletelyVisibleScrollListener.not()) {
            horizontalRvData.isCompletelyVisibleScrollListenerAdded = false
            horizontalRecyclerView?.removeOnScrollListener(completelyVisibleScrollListener)
        }
        // Data is handed over last, after snapping and listeners are set up.
        horizontalHolder?.setData(horizontalRvData)
    }

    override fun rebindView(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        val typedData = data as HorizontalRvData
        val vrHolder: HorizontalListViewHolder? = holder as HorizontalListViewHolder?

        super.rebindView(data, holder, payloads)

        // Payloads run in list order, and any type not matched below is ignored.
        payloads.forEach { payload ->
            var recycler: RecyclerView? = null
            when (payload) {
                is HorizontalVRPayload.ItemListPayload -> {
                    // This inserts the batch at the given index; the adapter's resulting list then
                    // replaces the data's list, so a later full bind shows the same items.
                    vrHolder?.getListAdapter()?.addItems(payload.position, payload.items)
                    val adapter = vrHolder?.getListAdapter()
                    val updatedList = adapter?.items
                    if (updatedList != null) {
                        typedData.horizontalListItems?.clear()
                        typedData.horizontalListItems?.addAll(updatedList)
                    }
                    recycler = holder?.itemView?.findViewById(R.id.recyclerView)
                    // Scrolling to the insertion index brings the first new item into view.
                    recycler?.scrollToPosition(payload.position)
                }
                is HorizontalVRPayload.ScrollToPositionPayload -> {
                    val size = typedData.horizontalListItems?.size ?: 0
                    if (size != 0) {
                        // The position must be a valid index, e.g. with 5 items, indexes 0 to 4
                        // scroll and 5 is skipped; an empty or null list skips all scrolling.
                        if (payload.position in 0..<size) {
                            recycler = holder?.itemView?.findViewById(R.id.recyclerView)
                            val shouldSmoothScroll = payload.smoothScroll
                            if (shouldSmoothScroll) {
                                recycler?.smoothScrollToPosition(payload.position)
                            } else {
                                recycler?.scrollToPosition(payload.position)
                            }
                        }
                    }
                }

                is HorizontalVRPayload.SmoothScrollPayload -> {
                    recycler = holder?.itemView?.findViewById(R.id.recyclerView)
                    // The payload's position is used as a horizontal pixel distance, not an index,
                    // and offset is the duration; Int.MIN_VALUE equals RecyclerView's undefined
                    // duration, so the library computes it.
                    recycler?.smoothScrollBy(payload.position, 0, DecelerateInterpolator(), payload.offset ?: Int.MIN_VALUE)
                }
                is HorizontalVRPayload.ScrollBy -> holder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollBy(payload.offset, 0)
                is HorizontalVRPayload.ResetScrollPayload -> {
                    recycler = holder?.itemView?.findViewById(R.id.recyclerView)
                    recycler?.let { AtomicViewUtils.resetScroll(0, it) }
                    // Clearing the flag keeps the reset from repeating on later binds of the same
                    // data.
                    typedData.scrollData.shouldResetScroll = false
                }
                is HorizontalVRPayload.ItemDataPayload -> {
                    // With no position given, the item is appended, e.g. 3 existing items puts it
                    // at index 3; the list is then mirrored into the data as above.
                    vrHolder?.getListAdapter()?.addItem(payload.position ?: vrHolder?.getListAdapter()?.getItemCount() ?: 0, payload.data)
                    val adapter = vrHolder?.getListAdapter()
                    val updatedList = adapter?.items
                    if (updatedList != null) {
                        typedData.horizontalListItems?.clear()
                        typedData.horizontalListItems?.addAll(updatedList)
                    }
                }

                is HorizontalVRPayload.RemoveItemPayload2 -> {
                    // The removal is mirrored into the data's list the same way, so a full bind
                    // does not bring the item back.
                    vrHolder?.getListAdapter()?.removeItem(payload.position)
                    val adapter = vrHolder?.getListAdapter()
                    val updatedList = adapter?.items
                    if (updatedList != null) {
                        typedData.horizontalListItems?.clear()
                        typedData.horizontalListItems?.addAll(updatedList)
                    }
                }

                is HorizontalVRPayload.ObjectPayload -> {
                    // The nested payload is forwarded to the inner adapter as a partial update of
                    // that one child.
                    vrHolder?.getListAdapter()?.notifyItemChanged(payload.position, payload.payload)
                }

                is HorizontalVRPayload.ChangeItemPayload -> {
                    // This replaces one item in place in the inner adapter.
                    vrHolder?.getListAdapter()?.updateItem(payload.position, payload.data)
                }

                is Lifecycle.State -> {
                    when{
                        // RESUMED marks the rail visible, and STARTED without RESUMED marks it
                        // hidden; CREATED and lower states change nothing.
                        payload.isAtLeast(Lifecycle.State.RESUMED) -> {
                            vrHolder?.onVisibilityChanged(true)
                        }
                        payload.isAtLeast(Lifecycle.State.STARTED) -> {
                            vrHolder?.onVisibilityChanged(false)
                        }
                    }
                }

                is CompletelyVisiblePayload -> {
                    vrHolder?.onVisibilityChanged(payload.visible)
                }

                is HorizontalVRPayload.TextPayload -> {
                    if (vrHolder != null) {
                        // The title is rebuilt from the payload text with a fixed style value and
                        // the black colour resource.
                        IconViewBinder.setTextData(
                            vrHolder.titleView,
                            ZTextData.Companion.create(
                                12,
                                payload.text,
                                color = R.color.sushi_black
                            )
                        )
                    }
                }
                is UpdateGridSpanCount -> {
                    vrHolder?.let {
                        val updateSpanCountBy = payload.spanCount
                        val runnable = Runnable {
                            vrHolder.updateSpanCount(updateSpanCountBy)
                        }
                        // Posting delays the span change until after this rebind returns, so it
                        // runs on a later pass of the view's message queue.
                        vrHolder.recyclerView.post(runnable)
                    }
                }
            }
        }

    }

    /**
     * These are the partial updates a caller can send through notifyItemChanged; each matched
     * subclass is handled in rebindView.
     */
    sealed class HorizontalVRPayload {

        /**
         * Items are inserted starting at position, which is also where the rail scrolls
         * afterwards.
         */
        class ItemListPayload(
            val items: List<UniversalRvData>,
            val position: Int,
        ) : HorizontalVRPayload()

        class ChangeItemPayload(
            val position: Int,
            val data: UniversalRvData,
        ) : HorizontalVRPayload()

        class ObjectPayload(
            val position: Int,
            val payload: Any? = null,
        ) : HorizontalVRPayload()

        class ItemDataPayload( // payload to add one item at the given position, or at the end if none is given
            val data: UniversalRvData,
            val position: Int? = null
        ) : HorizontalVRPayload()

        class EnableOrDisableScroll( // payload to enable or disable scroll
            val enabled: Boolean = true
        ) : HorizontalVRPayload()

        object ResetScrollPayload : HorizontalVRPayload()

        class RemoveItemPayload2( // payload to remove the item
            val position: Int
        ) : HorizontalVRPayload()

        /**
         * rebindView reads position as pixels to scroll and offset as the animation duration.
         */
        class SmoothScrollPayload(val position: Int, val offset: Int? = null) : HorizontalVRPayload()

        class ScrollBy(val offset: Int) : HorizontalVRPayload()

        /**
         * smoothScroll defaults to true; false jumps directly to the index.
         */
        class ScrollToPositionPayload(val position: Int, val smoothScroll: Boolean = true) : HorizontalVRPayload()

        class TextPayload(val text: TextData?) : HorizontalVRPayload()
    }

    /**
     * Callers implement this to receive rail events; onHorizontalRailImpression comes from
     * bindView once per data instance, with the row view.
     */
    interface ItemInteractionListener {
        fun onHorizontalRailImpression(item: HorizontalListData, view: View?)
        fun onHorizontalRVItemInteraction(id: String?, item: HorizontalListData?)
    }

    interface HorizontalItemMarker
}

/*
 * Reacts to scroll state changes of the home list. When scrolling stops, it calls the fragment's
 * onScrollIdle. When the user starts dragging, it hides the aero bar cart if the current view
 * holder supports cart callbacks, then sends an RvDraggingPayload to every item that listens for
 * dragging. Settling and any other state is ignored.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.aerobar.AeroBarCartCallbacks
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.ui.atomiclib.utils.rv.data.RvDraggingPayload
import com.zomato.ui.atomiclib.utils.rv.data.RvDraggingPayloadListenerData

class HomeScrollStateListener(private val fragment: HomeListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                fragment.onScrollIdle()
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                val baseAeroBarViewHolder = AeroBarHelper.currentViewHolder
                if (baseAeroBarViewHolder is AeroBarCartCallbacks) {
                    baseAeroBarViewHolder.hideCart()
                }
                // Notify items that listen for dragging
                val videoPlaylists = fragment.getAdapter().items?.mapIndexedNotNull { index, universalRvData ->
                    index.takeIf { universalRvData is RvDraggingPayloadListenerData}
                }?.toSet()

                // The targets are the indices of RvDraggingPayloadListenerData items, gathered
                // into a set. For example, with such items at 2 and 5, notifyItemChanged runs for
                // 2 and 5 with the payload, so those holders get a payload bind rather than a full
                // one. A null items list notifies nothing.
                videoPlaylists?.forEach { position ->
                    fragment.getAdapter().notifyItemChanged(position, RvDraggingPayload())
                }
            }
        }
    }
}

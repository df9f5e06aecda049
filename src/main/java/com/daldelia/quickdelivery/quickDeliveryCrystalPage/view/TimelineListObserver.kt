/*
 * Syncs the timeline with each emitted list. A non-empty list fills the adapter, shows the
 * container and removes the toolbar outline. A null or empty list clears the adapter, hides the
 * container with GONE and restores a background-based outline. In both cases the recycler view is
 * scrolled to the top once it is ready.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View
import android.view.ViewOutlineProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class TimelineListObserver(private val fragment: CrystalFragmentV2) : Function1<List<UniversalRvData>?, Unit> {
  override fun invoke(it: List<UniversalRvData>?) {
    if((!it.isNullOrEmpty())) {
      val adapter = fragment.adapter
      if(adapter != null) {
        adapter.setItems(it)
      }
      fragment.getBinding().timelineContainer.setVisibility(View.VISIBLE)
      fragment.toolbar.setOutlineProvider(null)
    }else {
      val adapter = fragment.adapter
      if(adapter != null) {
        adapter.clearItems()
      }
      fragment.getBinding().timelineContainer.setVisibility(View.GONE)
      fragment.toolbar.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
    }
    AtomicViewUtils.runWhenReady(fragment.getBinding().timelineRecyclerView, TimelineScrollCallback(fragment))
    return Unit
  }
}

/*
 * Runs when the timeline recycler view is ready and scrolls it to the top, but only while the
 * fragment is resumed and attached.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import androidx.recyclerview.widget.RecyclerView

internal class TimelineScrollCallback(private val fragment: CrystalFragmentV2) : Function1<RecyclerView, Unit> {
  override fun invoke(it: RecyclerView) {
    if(fragment.isResumedAndAttached()) {
      fragment.scrollTimelineToTop(0L)
    }
    return Unit
  }
}

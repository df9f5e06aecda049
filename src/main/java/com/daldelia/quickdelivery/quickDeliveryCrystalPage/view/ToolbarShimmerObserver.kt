/*
 * Switches the toolbar's loading look from a Boolean stream, and ignores null emissions.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.lib.utils.CurrentStatusBar

internal class ToolbarShimmerObserver(private val fragment: CrystalFragmentV2) : Function1<Boolean?, Unit> {
  override fun invoke(it: Boolean?) {
    if(it != null) {
      val isVisible = it
      // When showing, this reveals the toolbar shimmer and starts the bottom-sheet shimmer. It
      // sets the status bar colour, skipped if there is no context, and the light style. It also
      // hides the real toolbar with INVISIBLE, which keeps its layout space.
      if(isVisible) {
        fragment.toolbarShimmerView.setVisibility(View.VISIBLE)
        fragment.shimmerViewBottomSheet.startShimmer()
        val context = fragment.toolbarShimmerView.getContext()
        if(context != null) {
          fragment.getActivity()?.getWindow()?.setStatusBarColor(ContextCompat.getColor(context, R.color.status_bar_color))
        }
        fragment.setStatusBarStyle(CurrentStatusBar.LIGHT)
        fragment.toolbar.setVisibility(View.INVISIBLE)
      }else {
        // When hiding, the toolbar shimmer is removed with GONE and the bottom-sheet shimmer is
        // stopped.
        fragment.toolbarShimmerView.setVisibility(View.GONE)
        fragment.shimmerViewBottomSheet.stopShimmer()
      }
    }
    return Unit
  }
}
